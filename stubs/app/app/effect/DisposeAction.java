package app.effect;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.ViewCompat;

import app.layout.InsetsHolder;

/**
 * Stand-in for the merged dispose lambdas of the library copies; case 10 is WindowInsetsHolder's
 * release: the last release takes the listeners off the view.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final InsetsHolder holder;
    public final View view;

    public DisposeAction(int kind, InsetsHolder holder, View view) {
        this.kind = kind;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void dispose() {
        holder.attachCount--;
        if (holder.attachCount == 0) {
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
            view.setWindowInsetsAnimationCallback(null);
            view.removeOnAttachStateChangeListener(holder.insetsListener);
        }
    }
}
