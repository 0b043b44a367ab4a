package image.codec;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads the type and orientation of an image from its header. */
public interface HeaderParser {
    /**
     * The stream and buffer overloads read the same header. The same bytes in either form are
     * expected to give the same image type and orientation.
     */
    ImageHeaderParser.ImageType getImageType(InputStream is) throws IOException;

    ImageHeaderParser.ImageType getImageType(ByteBuffer byteBuffer) throws IOException;

    /**
     * Returns the orientation of the image in the given stream.
     *
     * @param is            An {@link InputStream} pointing to the image data.
     * @param byteArrayPool Used to read the data.
     */
    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

    /**
     * Returns the orientation of the image in the given buffer.
     *
     * @param byteBuffer    A {@link ByteBuffer} pointing to the image data.
     * @param byteArrayPool Used to read the data.
     */
    int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException;
}
