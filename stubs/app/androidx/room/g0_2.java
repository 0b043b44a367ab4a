package androidx.room;

import sqlite.DatabaseInstance;

/** Stand-in for the Room-internal holder whose database DispatchCallback case 5 sets. */
public final class g0_2 {
    public DatabaseInstance h;
}
