/*
 * Abstract type with no members of its own; it only declares the callback, context-menu,
 * lifecycle, view-model and saved-state owner interfaces that subclasses must implement.
 */
package app.ui.base;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.savedstate.SavedStateRegistryOwner;

public abstract class HostFragment implements ComponentCallbacks, View.OnCreateContextMenuListener, LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {
}
