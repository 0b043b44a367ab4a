package app.store;

import android.graphics.Bitmap;

import java.util.Map;

/** Stand-in for an entry of the strong bitmap cache: the bitmap, its extras and its size. */
public final class SuccessCallback {
    public final Bitmap value;
    public final Map details;
    public final int size;

    public SuccessCallback(Bitmap value, Map details, int size) {
        this.value = value;
        this.details = details;
        this.size = size;
    }
}
