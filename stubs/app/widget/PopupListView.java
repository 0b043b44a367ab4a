package widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

/** Stand-in for AppCompat's DropDownListView: a popup list that takes forwarded touches. */
public abstract class PopupListView extends ListView {
    public PopupListView(Context context) {
        super(context);
    }

    public abstract boolean forwardEvent(MotionEvent event, int activePointerId);
}
