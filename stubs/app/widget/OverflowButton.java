package widget;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for AppCompat's ActionMenuPresenter.OverflowMenuButton: the button and its presenter. */
public abstract class OverflowButton extends ImageView {
    public OverflowPresenter presenter;

    public OverflowButton(Context context) {
        super(context);
    }
}
