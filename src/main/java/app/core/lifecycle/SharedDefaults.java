/*
 * At class load, wraps a DispatchingFunction0(9) in one ChildSlot, shared through the static
 * defaultProvider.
 */
package app.core.lifecycle;

import app.callbacks.DispatchingFunction0;
import compose.node.ChildSlot;

public abstract class SharedDefaults {
    public static final ChildSlot defaultProvider;

    static {
        DispatchingFunction0 function0 = new DispatchingFunction0(9);
        defaultProvider = new ChildSlot(function0);
    }
}
