package app.settings2;

import app.image.ImageMath;
import kotlin.LazyThreadSafetyMode;

public abstract class DefaultHolder {

    /**
     * Asks for LazyThreadSafetyMode.NONE, so the initializer runs without locking; read it from
     * one thread.
     */
    public static final Object value = ImageMath.lazy(LazyThreadSafetyMode.NONE, Initializers.defaultValue);
}
