package widget;

import android.view.View;

import app.popup.MenuPopupHolder;

/** Stand-in for AppCompat's ActionMenuPresenter: its action-button and overflow popups. */
public abstract class OverflowPresenter {
    public MenuPopupHolder buttonPopup;
    public MenuPopupHolder overflowPopup;
    public View anchorView;

    public abstract boolean showOverflow();

    public abstract boolean dismissNow();
}
