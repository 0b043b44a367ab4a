/*
 * Lifecycle observer that keeps one back stack entry in a shared list of visible entries. It adds
 * the entry on start and removes it on stop; with the persistent flag set, it also adds the entry
 * first on every event.
 */
package app.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class DialogLifecycleObserver implements LifecycleEventObserver {
   public final boolean persistentDialogEnabled;
   public final List visibleEntries;
   public final NavBackStackEntry entry;

   public DialogLifecycleObserver(final NavBackStackEntry entry, final List visibleEntries, final boolean persistentDialogEnabled) {
      this.persistentDialogEnabled = persistentDialogEnabled;
      this.visibleEntries = visibleEntries;
      this.entry = entry;
   }

   @Override
   public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
      boolean persistentDialogEnabled = this.persistentDialogEnabled;
      List list = this.visibleEntries;
      NavBackStackEntry entry = this.entry;
      // The contains checks keep the entry in the list at most once. With the flag set, ON_STOP
      // adds the entry here and then removes it below, so the entry ends absent.
      if (persistentDialogEnabled && !list.contains(entry)) {
         list.add(entry);
      }

      if (event == Lifecycle.Event.ON_START && !list.contains(entry)) {
         list.add(entry);
      }

      if (event == Lifecycle.Event.ON_STOP) {
         list.remove(entry);
      }
   }
}
