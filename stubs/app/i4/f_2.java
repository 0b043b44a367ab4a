package i4;

/**
 * Stand-in for NavController's back-stack internals (its R8 name): p pops an entry off the back
 * stack, which app/wallpaper/ui/SourcesLambda kind 2 (a merged library lambda) calls.
 */
public class f_2 {
    public void p(androidx.navigation.NavBackStackEntry entry, boolean saveState,
                  kotlin.collections.ArrayDeque<Object> savedState) {
    }
}
