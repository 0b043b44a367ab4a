package widget;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewParent;

import app.popup.ActionMenuTouchListener;

/**
 * Stand-in for AppCompat's ForwardingListener runnables: kind 0 (DisallowIntercept) asks the
 * parent not to intercept; kind 1 (TriggerLongPress) starts forwarding on a long press.
 */
public final class TouchRunnable implements Runnable {
    public final ActionMenuTouchListener listener;
    public final int kind;

    public TouchRunnable(ActionMenuTouchListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewParent parent = listener.view.getParent();
        if (kind == 0) {
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return;
        }
        listener.clearCallbacks();
        if (!listener.view.isEnabled() || listener.view.isLongClickable() || !listener.onForwardingStarted()) {
            return;
        }
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
        listener.view.onTouchEvent(cancel);
        cancel.recycle();
        listener.dragging = true;
    }
}
