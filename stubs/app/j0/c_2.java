package j0;

/** Stand-in for a library-internal default value (DispatchingFunction0 case 23). */
public final class c_2 {
    public static final Object b = null;
}
