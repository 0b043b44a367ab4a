package app.ui.popup;

import androidx.compose.runtime.Composition;

/** Stand-in for compose-ui's internal DialogLayout: its composition and requestLayout. */
public abstract class PopupContainer {
    public Composition handle;

    public abstract void requestLayout();
}
