package widget;

import android.view.View;

import app.popup.MenuDispatcher;
import app.popup.MenuPopupHolder;
import menu.PresenterCallback;

/** Stand-in for AppCompat's ActionMenuPresenter: its action-button and overflow popups, its menu and callback. */
public abstract class OverflowPresenter {
    public MenuPopupHolder buttonPopup;
    public MenuPopupHolder overflowPopup;
    public View anchorView;
    public MenuDispatcher menu;
    public PresenterCallback callback;

    public abstract boolean showOverflow();

    public abstract boolean dismissNow();
}
