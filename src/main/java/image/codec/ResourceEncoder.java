package image.codec;

/** A {@link FileEncoder} that also reports its encode strategy for the given options. */
public interface ResourceEncoder extends FileEncoder {
    /**
     * Takes the same Options that encode receives, so the strategy can differ per request.
     */
    int getEncodeStrategy(Options options);
}
