package com.bumptech.glide;

/** Stand-in for the library-internal request that ViewNode holds; CleanupTask kind 5 clears its flag. */
public final class i {
    public boolean d;
}
