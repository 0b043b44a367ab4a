package navigation;

import androidx.lifecycle.Lifecycle;

import java.util.Collection;

/**
 * Stand-in for navigation's NavController internals that its host lifecycle observer updates
 * (app.settings.LifecycleEventObserver kind 1): the host state, the graph and the back stack.
 */
public abstract class NavigationHost {
    public Lifecycle.State hostState;
    public Object graph;
    public Collection backStack;
}
