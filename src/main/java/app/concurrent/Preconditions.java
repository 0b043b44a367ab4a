package app.concurrent;

import androidx.compose.ui.internal.InlineClassHelperKt;

/** Compose's precondition helpers under the name the copies call. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
