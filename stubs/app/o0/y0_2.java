package o0;

/** Stand-in for a material3-internal default value (DispatchingFunction0 cases 24 to 26). */
public final class y0_2 {
    public static final Object a = null;

    /** ScreenLambda kind 18: draws the dialog for its state (a stand-in: draws nothing). */
    public void a(c4.g_2 state, compose.node.Composer composer, int changed) {
    }
}
