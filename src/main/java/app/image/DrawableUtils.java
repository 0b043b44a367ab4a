package app.image;

import android.graphics.drawable.Drawable;

import app.initializers.LazyInitializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Утилиты для Drawable.
 */
public abstract class DrawableUtils {
    /**
     * Built without synchronisation (LazyThreadSafetyMode.NONE), so the first read should come
     * from a single thread.
     */
    public static final Object lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(19));

    /**
     * Собственный размер Drawable, упакованный в long: ширина в старших 32 битах, высота в младших.
     * Если размер не задан, возвращается значение с NaN в обеих половинах.
     */
    public static final long intrinsicSizeOf(Drawable drawable) {
        // Android reports -1 when a drawable has no intrinsic size, so either negative dimension
        // yields the unspecified value.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            // Masking the low half keeps the height bits from sign-extending over the width bits.
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }
}
