package app.scroll;

/** Stand-in for the scroll configuration whose threshold DialogButtonLambdas kind 10 reads. */
public final class ScrollConfig {
    public static float threshold;

    private ScrollConfig() {
    }
}
