/*
 * Forwards the stored enabled flag and content to ComposableCalls.PredictiveBackHandler. The
 * stored changed value is ORed with 1 and passed through updateChangedFlags, so changed = 4
 * becomes updateChangedFlags(5). $force is unboxed but its value is unused.
 */
package app.core.lifecycle;

import kotlin.jvm.functions.Function2;
import compose.node.Composer;
import kotlin.Unit;
import compose.node.ComposeHelpers;
import compose.node.ComposableCalls;

public final class WrappedContent implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Function2 content;
    public final int changed;

    public WrappedContent(boolean z, Function2 content, int $i) {
        this.enabled = z;
        this.content = content;
        this.changed = $i;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        ComposableCalls.PredictiveBackHandler(this.enabled, this.content, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
