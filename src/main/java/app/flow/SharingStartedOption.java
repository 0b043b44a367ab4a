/*
 * Gives two sharing strategies, chosen by kind. Kind 0 gives a flow that emits START once. Every
 * other kind builds a flow from k0.
 */
package app.flow;

import androidx.lifecycle.k0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StateFlow;

public final class SharingStartedOption implements SharingStrategy {
    public final int kind;

    public SharingStartedOption(int kind) {
        this.kind = kind;
    }

    @Override
    public final Flow createStrategy(StateFlow scope) {
        // Any kind other than 0 takes the default branch, so for example kind 7 acts like kind 1
        // here and in toString.
        switch (kind) {
            case 0:
                return FlowKt.flowOf(SharingCommand.START);
            default:
                // The scope is passed to k0 with 11 and null.
                k0 action = new k0(11, scope, null);
                return FlowKt.flow(action);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                return "SharingStarted.Lazily";
        }
    }
}
