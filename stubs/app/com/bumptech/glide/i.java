package com.bumptech.glide;

/**
 * Stand-in for the library-internal request that ViewNode holds; CleanupTask kind 5 clears its flag.
 * DownloadProgress.loadResource reads its store (g) and key (e) after calling b.
 */
public final class i {
    public boolean d;
    public Object e;
    public Object g;

    public void b(boolean flag) {
        throw new UnsupportedOperationException("stand-in");
    }
}
