/*
 * Stateless ScrollPhase value shared through a single instance created in the static block.
 */
package app.scroll;

public final class OverscrollSingleton extends ScrollPhase {

    public static final OverscrollSingleton INSTANCE;

    static{
        INSTANCE = new OverscrollSingleton();
    }
}
