package androidx.lifecycle;

/** Stand-in for the library-internal default object that DispatchingFunction0 case 20 creates. */
public final class x0_2 {
}
