package app.view;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import app.layout.InsetsListener;

import java.util.List;

/** Stand-in for androidx.core's platform proxy of an insets animation callback around an InsetsListener. */
public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final InsetsListener listener;

    public InsetsAnimationCallback(InsetsListener listener) {
        super(DISPATCH_MODE_STOP);
        this.listener = listener;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        return insets;
    }
}
