package app.settings;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the library lambda that app.settings.DefaultHolder hands to lazy; what it
 * computes is not known, so it yields null.
 */
public final class Initializers {
    public static final Function0 defaultValue = () -> null;
}
