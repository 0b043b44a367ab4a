/*
 * Global layout callback that keeps a showing popup in place after the view tree lays out again.
 * Mode 0 handles a menu holding a list of popups and re-shows each of them. Any other mode handles
 * a single popup through its controller. A pinned popup is left alone, and a popup whose anchor is
 * missing or hidden is dismissed.
 */
package app.popup;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;

import widget.PopupController;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int mode;
   public final PaintHolder target;

   public PopupLayoutListener(PaintHolder target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onGlobalLayout() {
      MessageCallback first;
      Iterator iterator;
      View anchorView;
      switch (this.mode) {
         case 0:
            TimeOfDay menu = (TimeOfDay)this.target;
            ArrayList items = menu.items;
            if (menu.isShowing() && items.size() > 0) {
               first = (MessageCallback)items.get(0);
               // Only the first entry's pinned flag is checked, and it decides for the whole list.
               if (!first.popup.pinned) {
                  anchorView = menu.anchor;
                  if (anchorView != null && anchorView.isShown()) {
                     iterator = items.iterator();

                     while(iterator.hasNext()) {
                        ((MessageCallback)iterator.next()).popup.show();
                     }
                  } else {
                     menu.dismiss();
                  }
               }
            }

            return;
         default:
            CollectableFlow flow = (CollectableFlow)this.target;
            PopupController controller = flow.controller;
            // Nothing happens while the popup is hidden or its controller is pinned.
            if (flow.isShowing() && !controller.pinned) {
               View anchor = flow.anchor;
               if (anchor != null && anchor.isShown()) {
                  controller.show();
               } else {
                  flow.dismiss();
               }
            }
      }
   }
}
