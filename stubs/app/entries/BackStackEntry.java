package entries;

import androidx.lifecycle.Lifecycle;

import navigation.EntryLifecycle;

/** Stand-in for navigation's NavBackStackEntry internals: its host state and state holder. */
public abstract class BackStackEntry {
    public Lifecycle.State hostState;
    public EntryLifecycle stateHolder;
}
