package image.codec;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/** An interface for decoding source data into resources. */
public interface ResourceDecoder {
    /**
     * Returns {@code true} if the given source can be decoded by this
     * {@link ResourceDecoder}, or {@code false} otherwise.
     *
     * @param source  The source data.
     * @param options The set of {@link Option}s to apply when decoding.
     */
    boolean handles(Object source, Options options) throws IOException;

    /**
     * Decodes the given source with the given dimensions.
     *
     * @param source  The source data.
     * @param width   The requested width in pixels.
     * @param height  The requested height in pixels.
     * @param options The set of {@link Option}s to apply when decoding.
     */
    Resource decode(Object source, int width, int height, Options options) throws IOException;
}
