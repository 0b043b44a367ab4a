package input;

/** Stand-in for the pointer-input result whose position DialogButtonLambdas kind 10 reads. */
public final class MeasureResult {
    public long position;
}
