package app.flow;

import androidx.lifecycle.k0;

import channels.SubscriptionCountFlow;

public final class SharingStartedOption implements SharingStrategy {
    public final int kind;

    public SharingStartedOption(int kind) {
        this.kind = kind;
    }

    @Override
    public final DataFlow createStrategy(SubscriptionCountFlow scope) {
        // Only kind 0 is eager. Every other kind, not just 1, takes the lazy branch.
        switch (kind) {
            case 0:
                return new EagerStartFlow();
            default:
                k0 action = new k0(11, scope, null);
                return new LambdaFlow(action);
        }
    }

    @Override
    public final String toString() {
        // This must match createStrategy, so any non-zero kind reports as Lazily.
        switch (kind) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                return "SharingStarted.Lazily";
        }
    }
}
