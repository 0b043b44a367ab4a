package image.codec;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/** An interface to transform image resources. */
public interface ResourceTransformation extends Key {

    /**
     * Returns a transformed resource.
     *
     * @param context   A {@link Context}.
     * @param resource  The {@link Resource} containing the image to transform.
     * @param outWidth  The requested width of the transformed image.
     * @param outHeight The requested height of the transformed image.
     */
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
