package image.codec;

import android.text.TextUtils;

import app.updater.EmptyUpdater;
import com.bumptech.glide.load.Option.CacheKeyUpdater;

/**
 * An option identified by its key.
 * Options with the same key are considered equal even if they have different values.
 */
public final class Option {
    /**
     * One shared updater is used by every option made through of(), so all of them feed the digest
     * the same way.
     */
    public static final EmptyUpdater EMPTY_UPDATER = new EmptyUpdater();

    public final String key;
    public final Object value;
    public final CacheKeyUpdater updater;

    // Filled in lazily from the key.
    public volatile byte[] keyBytes;

    public Option(String key, Object value, CacheKeyUpdater updater) {
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("Must not be null or empty");
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /** Creates a new option that uses the given key to retrieve or store a value. */
    public static Option of(Object value, String key) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    /**
     * Equality and hash use only the key. A map of options therefore keeps one entry per key,
     * whatever the value or updater.
     */
    @Override public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override public int hashCode() {
        return key.hashCode();
    }

    @Override public String toString() {
        return new StringBuilder("Option{key='").append(key).append("'}").toString();
    }
}
