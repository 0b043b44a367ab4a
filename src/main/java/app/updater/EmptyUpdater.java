package app.updater;

import java.security.MessageDigest;

import image.codec.Updater;

/** The updater of options kept in memory only: it adds nothing to the cache key. */
public final class EmptyUpdater implements Updater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
