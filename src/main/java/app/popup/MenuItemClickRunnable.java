/*
 * Runnable that first refreshes the adapter of an optional popup callback and then dispatches the
 * item, but only when the item is enabled and has a submenu.
 */
package app.popup;

import android.view.MenuItem;

import app.core.misc.DownloadProgress;

public final class MenuItemClickRunnable implements Runnable {
   public final MessageCallback popupRunnable;
   public final MenuDispatcher dispatcher;
   public final DownloadProgress owner;
   public final MenuItem item;

   public MenuItemClickRunnable(DownloadProgress owner, MessageCallback popupRunnable, MenuItem item, MenuDispatcher dispatcher) {
      this.owner = owner;
      this.popupRunnable = popupRunnable;
      this.item = item;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void run() {
      // owner.target must be a TimeOfDay; any other type throws ClassCastException here.
      TimeOfDay menu = (TimeOfDay)this.owner.target;
      MessageCallback callback = this.popupRunnable;
      if (callback != null) {
         // The menu's updating flag is true only for the duration of the adapter refresh.
         menu.updating = true;
         callback.adapter.notifyChanged(false);
         menu.updating = false;
      }

      MenuItem entry = this.item;
      if (entry.isEnabled() && entry.hasSubMenu()) {
         this.dispatcher.dispatchItem(entry, null, 4);
      }

   }
}
