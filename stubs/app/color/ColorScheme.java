package color;

/** Stand-in for the boxed colour that app/history/ContentLambda reads from its state (its R8 name). */
public final class ColorScheme {
    public final long colorScheme;

    public ColorScheme(long colorScheme) {
        this.colorScheme = colorScheme;
    }
}
