package app.initializers;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the merged lazy-initializer lambdas of the library copies; app.image.DrawableUtils
 * uses case 19, the main-thread Handler of the drawable painter.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
