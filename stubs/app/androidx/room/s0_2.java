package androidx.room;

/**
 * Stand-in for RoomDatabase as its open-helper factory lambda (DispatchCallback case 6) calls it:
 * createOpenHelper is protected on the real class.
 */
public abstract class s0_2 {
    public abstract Object createOpenHelper(DatabaseConfiguration config);
}
