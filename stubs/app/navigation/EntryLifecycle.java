package navigation;

import androidx.lifecycle.Lifecycle;

import entries.BackStackEntry;

/** Stand-in for navigation's internal NavBackStackEntryImpl: the entry's lifecycle state holder. */
public abstract class EntryLifecycle {
    public BackStackEntry owner;
    public Lifecycle.State hostState;

    public abstract void updateState();
}
