/*
 * Holds the option values for a load and acts as a cache key: equality and hash come from the map,
 * and each entry's key bytes and value are fed into the disk cache digest through that option's
 * updater, in map order. get falls back to the option's own default when no value is stored for
 * it.
 */
package image.codec;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.load.Option.CacheKeyUpdater;

/** Holds a set of {@link Option}s and their values. */
public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option key = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            CacheKeyUpdater updater = key.updater;
            // The key bytes are encoded once per Option and reused on later digests.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(Key.CHARSET);
            }
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    public Object get(Option option) {
        return values.containsKey(option) ? values.get(option) : option.value;
    }

    @Override public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override public int hashCode() {
        return values.hashCode();
    }

    @Override public String toString() {
        return "Options{values=" + values + '}';
    }

}
