/*
 * Turns a drag that starts on an action menu item or an overflow button into touches for its popup
 * menu. While not dragging, onTouch tracks the pointer on the watched view: it posts the tap and
 * long-press runnables on down and clears them on up or cancel. Once the pointer moves past the
 * slop, onForwardingStarted opens or finds the popup and dragging begins. While dragging, each
 * event is remapped into the popup list's coordinates and forwarded until the list stops handling
 * it or the gesture ends. The kind field selects which source type getPopup and the start and stop
 * steps cast to.
 */
package app.popup;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;

import androidx.appcompat.view.menu.ActionMenuItemView;

import widget.ActionButtonCallback;
import widget.OverflowButton;
import widget.OverflowPresenter;
import widget.PopupListView;
import widget.TouchRunnable;

public final class ActionMenuTouchListener implements OnTouchListener, OnAttachStateChangeListener {
   /**
    * Pointer id taken from the down event that began the gesture, and reset to -1 on detach. Move
    * checks and forwarded events look up this pointer only.
    */
   public int activePointerId;
   /**
    * True while events are being forwarded to the popup; it is rewritten at the end of every
    * onTouch call.
    */
   public boolean dragging;
   /**
    * Reused two-slot array for screen locations, so forwarding an event does not allocate one.
    */
   public final int[] locationBuffer;
   /**
    * Created on the first down and reused after that; posted with tapTimeout and removed on up,
    * cancel, detach or when forwarding starts.
    */
   public TouchRunnable tapRunnable;
   public final int longPressTimeout;
   /**
    * Created lazily like the tap runnable and posted with longPressTimeout; clearCallbacks removes
    * it.
    */
   public TouchRunnable longPressRunnable;
   // 0 when the source is an action menu item view, 1 when it is an overflow button
   public int kind;
   /**
    * Item view or overflow button that getPopup and onForwardingStarted cast according to kind; in
    * the overflow case it differs from view.
    */
   public View source;
   public final float touchSlop;
   public final int tapTimeout;
   /**
    * View this listener is registered on; its touches are watched and the runnables are queued on
    * it.
    */
   public final View view;

   /**
    * Removes both pending runnables so that a gesture that ended, or turned into forwarding, fires
    * neither of them.
    */
   public final void clearCallbacks() {
      TouchRunnable longPress = this.longPressRunnable;
      if (longPress != null) {
         this.view.removeCallbacks(longPress);
      }

      Runnable tap = this.tapRunnable;
      if (tap != null) {
         this.view.removeCallbacks(tap);
      }

   }

   /**
    * Follows the source to its popup holder and returns that holder's popup. It returns null when
    * any link is missing, for example an item view with no popup callback or a presenter with no
    * popup holder.
    */
   public final PaintHolder getPopup() {
      int kind = this.kind;
      PaintHolder popup = null;
      switch (kind) {
         case 0:
            ActionMenuItemView itemView = (ActionMenuItemView)this.source;
            HistoryItem callback = itemView.mPopupCallback;
            if (callback != null) {
               MenuPopupHolder buttonHolder = ((ActionButtonCallback)callback).presenter.buttonPopup;
               if (buttonHolder != null) {
                  popup = buttonHolder.getPopup();
               }
            }

            return popup;
         default:
            MenuPopupHolder overflowHolder = ((OverflowButton)this.source).presenter.overflowPopup;
            if (overflowHolder == null) {
               return null;
            } else {
               popup = overflowHolder.getPopup();
               return popup;
            }
      }
   }

   /**
    * Reports whether forwarding should begin. For an item view it invokes the item, and returns
    * true only if that succeeded and the popup is now showing. For the overflow button it asks the
    * presenter to show the overflow and always returns true.
    */
   public final boolean onForwardingStarted() {
      switch (this.kind) {
         case 0:
            ActionMenuItemView itemView = (ActionMenuItemView)this.source;
            MenuItemInvoker invoker = itemView.mItemInvoker;
            if (invoker != null && invoker.invokeItem(itemView.mItemData)) {
               ShowableMenu popup = this.getPopup();
               if (popup != null && popup.isShowing()) {
                  return true;
               }
            }

            return false;
         default:
            ((OverflowButton)this.source).presenter.showOverflow();
            return true;
      }
   }

   @Override
   public final void onViewAttachedToWindow(View attachedView) {
   }

   @Override
   public final void onViewDetachedFromWindow(View detachedView) {
      // Clears the gesture state, so that after a later attach no forwarding is active and no
      // pointer is tracked.
      this.dragging = false;
      this.activePointerId = -1;
      Runnable tap = this.tapRunnable;
      if (tap != null) {
         this.view.removeCallbacks(tap);
      }

   }

   @Override
   public final boolean onTouch(View touchedView, MotionEvent event) {
      boolean wasDragging = this.dragging;
      View view = this.view;
      boolean forwarding;
      forwardCheck: {
         if (wasDragging) {
            ShowableMenu popup = this.getPopup();
            if (popup != null && popup.isShowing()) {
               PopupListView listView = (PopupListView)popup.getListView();
               if (listView != null && listView.isShown()) {
                  // Copy without history, shifted from this view's coordinates to screen
                  // coordinates and then into the list's. For example, with the view at screen x
                  // 40, the list at 200 and a touch at x 10, the result is 10 + 40 - 200 = -150.
                  MotionEvent forwarded = MotionEvent.obtainNoHistory(event);
                  int[] location = this.locationBuffer;
                  view.getLocationOnScreen(location);
                  forwarded.offsetLocation((float)location[0], (float)location[1]);
                  listView.getLocationOnScreen(location);
                  forwarded.offsetLocation((float)(-location[0]), (float)(-location[1]));
                  boolean handled = listView.forwardEvent(forwarded, this.activePointerId);
                  forwarded.recycle();
                  int action = event.getActionMasked();
                  // keep forwarding until the gesture ends with up (1) or cancel (3)
                  if (handled && action != 1 && action != 3) {
                     forwarding = true;
                     break forwardCheck;
                  }
               }
            }

            // Forwarding ended for this event. For the overflow source, a presenter that still has
            // an anchorView keeps forwarding on without dismissing anything; otherwise the popup
            // is dismissed and forwarding stops.
            boolean stopped;
            switch (this.kind) {
               case 1:
                  OverflowPresenter presenter = ((OverflowButton)this.source).presenter;
                  if (presenter.anchorView != null) {
                     stopped = false;
                     break;
                  }

                  presenter.dismissNow();
                  stopped = true;
                  break;
               default:
                  ShowableMenu shown = this.getPopup();
                  if (shown != null && shown.isShowing()) {
                     shown.dismiss();
                  }

                  stopped = true;
                  break;
            }

            forwarding = !stopped;
         } else {
            touchCheck: {
               if (view.isEnabled()) {
                  int action = event.getActionMasked();
                  // Down: remember the first pointer and schedule both the tap and the long-press
                  // runnables.
                  if (action == 0) {
                     this.activePointerId = event.getPointerId(0);
                     if (this.tapRunnable == null) {
                        this.tapRunnable = new TouchRunnable(this, 0);
                     }

                     view.postDelayed(this.tapRunnable, (long)this.tapTimeout);
                     if (this.longPressRunnable == null) {
                        this.longPressRunnable = new TouchRunnable(this, 1);
                     }

                     view.postDelayed(this.longPressRunnable, (long)this.longPressTimeout);
                  } else if (action != 1) {
                     if (action == 2) {
                        // A gesture whose active pointer is no longer present gives a negative
                        // index and is ignored.
                        int pointerIndex = event.findPointerIndex(this.activePointerId);
                        if (pointerIndex >= 0) {
                           float x = event.getX(pointerIndex);
                           float y = event.getY(pointerIndex);
                           float slop = this.touchSlop;
                           float minimum = -slop;
                           // start forwarding once the pointer leaves the view by more than the touch slop
                           if (!(x >= minimum) || !(y >= minimum) || !(x < (float)(view.getRight() - view.getLeft()) + slop) || !(y < (float)(view.getBottom() - view.getTop()) + slop)) {
                              // Reached when the pointer leaves the slop-extended bounds. For
                              // example, with slop 8 and a width of 100, x from -8 up to but not
                              // including 108 stays inside. The parent is told not to intercept
                              // even if onForwardingStarted then declines.
                              this.clearCallbacks();
                              view.getParent().requestDisallowInterceptTouchEvent(true);
                              if (this.onForwardingStarted()) {
                                 forwarding = true;
                                 break touchCheck;
                              }
                           }
                        }
                     } else if (action == 3) {
                        this.clearCallbacks();
                     }
                  } else {
                     this.clearCallbacks();
                  }
               }

               forwarding = false;
            }

            // Sends the watched view a synthetic cancel so it drops its own press handling, now
            // that the popup gets the events.
            if (forwarding) {
               long now = SystemClock.uptimeMillis();
               MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
               view.onTouchEvent(cancel);
               cancel.recycle();
            }
         }
      }

      // Also returning wasDragging means the event that ends forwarding, such as the final up, is
      // still consumed.
      this.dragging = forwarding;
      return forwarding || wasDragging;
   }

   public ActionMenuTouchListener(ActionMenuItemView itemView) {
      this((View)itemView);
      // The item view is both the watched view and the source.
      this.kind = 0;
      this.source = itemView;
   }

   public ActionMenuTouchListener(OverflowButton button, OverflowButton anchor) {
      // Touches are watched on the anchor, while the popup is found through the button.
      this((View)anchor);
      this.kind = 1;
      this.source = button;
   }

   public ActionMenuTouchListener(View view) {
      this.locationBuffer = new int[2];
      this.view = view;
      view.setLongClickable(true);
      view.addOnAttachStateChangeListener(this);
      // The slop comes from the view's context, so it is scaled for the device.
      this.touchSlop = (float)ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
      int tapTimeout = ViewConfiguration.getTapTimeout();
      this.tapTimeout = tapTimeout;
      // The delay is the midpoint of the tap and long-press timeouts; for example, (400 + 100) / 2
      // = 250 ms.
      this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
   }
}
