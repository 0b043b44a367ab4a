package app.updater;

import java.security.MessageDigest;

import com.bumptech.glide.load.Option;

/** The updater of options kept in memory only: it adds nothing to the cache key. */
public final class EmptyUpdater implements Option.CacheKeyUpdater<Object> {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
