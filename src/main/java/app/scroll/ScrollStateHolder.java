/*
 * ScrollPhase variant that carries a StateValue fixed at construction.
 */
package app.scroll;

import app.input.StateValue;

public final class ScrollStateHolder extends ScrollPhase {

    public final StateValue state;

    public ScrollStateHolder(StateValue stateValue) {
        this.state = stateValue;
    }
}
