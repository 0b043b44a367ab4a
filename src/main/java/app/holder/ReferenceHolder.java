/*
 * Holds one static placeholder Glide LoadPath shared across the class, plus per-instance state: an
 * initially empty ArrayMap and an AtomicReference that starts out null.
 */
package app.holder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class ReferenceHolder {
    /**
     * Static placeholder chain typed on Object with one DecodePath, so every holder shares this
     * single instance.
     */
    public static final LoadPath EMPTY_PROTOTYPE = new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                    Collections.EMPTY_LIST, new UnitTranscoder(), null)), null);

    /**
     * Created with initial capacity 0; it grows as entries are added.
     */
    public final ArrayMap pool = new ArrayMap(0);

    public final AtomicReference reference = new AtomicReference();


}
