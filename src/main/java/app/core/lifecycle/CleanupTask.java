package app.core.lifecycle;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.activityresult.ActivityLaunchHandler;
import app.ui.compose.DisposableHolder;
import app.ui.popup.PopupContainer;
import app.ui.popup.PopupDialog;
import app.ui.popup.PopupHolder;
import app.ui.state.ReadyState;
import app.ui.state.ViewNode;
import app.ui.state.ViewOwner;

/**
 * Releases the resources of {@code target}; {@code kind} selects the target type.
 */
public final class CleanupTask implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    /**
     * The arguments are (target, kind), the reverse of the field order. kind must match the
     * runtime type of target, or the cast in dispose throws ClassCastException.
     */
    public CleanupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ActivityLaunchHandler launcher = ((WallpaperTarget) this.target).launcher;
                if (launcher == null) {
                    // An unset launcher fails loudly here instead of silently skipping the
                    // unregister.
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                launcher.host.unregister(launcher.key);
                return;
            case 1:
                // Cases 1 and 2 cancel every cancellable of the callback (OnBackPressedCallback.remove).
                ((StateBackCallback) this.target).remove();
                return;
            case 2:
                ((RetryingBackCallback) this.target).remove();
                return;
            case 3:
                ((DisposableHolder) this.target).onDispose.invoke();
                return;
            case 4:
                ((ViewOwner) this.target).owner = null;
                return;
            case 5:
                ViewNode viewNode = (ViewNode) this.target;
                com.bumptech.glide.i request = viewNode.request;
                if (request != null) {
                    // The request is flagged before the reference is dropped. A later run finds
                    // null and does nothing.
                    request.d = false;
                }
                viewNode.request = null;
                return;
            case 6:
                ((ReadyState) this.target).ready = true;
                return;
            case 7:
                PopupDialog dialog = (PopupDialog) this.target;
                // The dialog is dismissed before its container's handle is released.
                dialog.dismiss();
                PopupContainer container = dialog.container;
                Composition handle = container.handle;
                if (handle != null) {
                    handle.dispose();
                }
                // Clearing the handle means a repeated cleanup finds null and does not dispose it
                // twice.
                container.handle = null;
                container.requestLayout();
                return;
            default:
                PopupHolder popupHolder = (PopupHolder) this.target;
                Composition handle2 = popupHolder.handle;
                if (handle2 != null) {
                    handle2.dispose();
                }
                popupHolder.handle = null;
                popupHolder.requestLayout();
                ViewTreeLifecycleOwner.set(popupHolder, null);
                // The view is removed from the window manager last, after the handle is disposed
                // and the view-tree lifecycle owner is cleared.
                popupHolder.windowManager.removeViewImmediate(popupHolder);
                return;
        }
    }
}
