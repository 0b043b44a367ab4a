package o0;

/** Stand-in for a material3-internal default value (DispatchingFunction0 cases 24 to 26). */
public final class b1_2 {
    public static final Object a = null;

    /** ScreenLambda kind 19: draws the part for its state holder (a stand-in: draws nothing). */
    public void a(j3_2 state, compose.node.Composer composer, int changed) {
    }
}
