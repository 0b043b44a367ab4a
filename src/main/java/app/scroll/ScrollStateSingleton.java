/*
 * Stateless ScrollPhase with a single shared instance created in the static block.
 */
package app.scroll;

public final class ScrollStateSingleton extends ScrollPhase {

    public static final ScrollStateSingleton INSTANCE;

    static {
        INSTANCE = new ScrollStateSingleton();
    }
}
