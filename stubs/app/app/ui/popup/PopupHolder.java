package app.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.runtime.Composition;

/** Stand-in for compose-ui's internal PopupLayout: its composition and the window manager it is added to. */
public abstract class PopupHolder extends View {
    public Composition handle;
    public WindowManager windowManager;

    public PopupHolder(Context context) {
        super(context);
    }
}
