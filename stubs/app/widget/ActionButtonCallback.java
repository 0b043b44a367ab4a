package widget;

import app.popup.HistoryItem;

/** Stand-in for AppCompat's ActionMenuPresenter.ActionMenuPopupCallback: the presenter it serves. */
public abstract class ActionButtonCallback extends HistoryItem {
    public OverflowPresenter presenter;
}
