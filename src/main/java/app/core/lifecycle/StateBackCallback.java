package app.core.lifecycle;

import app.functions.ClickCallback;
import compose.node.SnapshotState;

import b.x_2;

public final class StateBackCallback extends x_2 {
    public final SnapshotState enabledState;

    public StateBackCallback(SnapshotState enabledState) {
        // Always created enabled. The state must hold a ClickCallback.
        super(true);
        this.enabledState = enabledState;
    }

    // Invokes the callback currently held in the state.
    @Override
    public final void b() {
        ((ClickCallback) this.enabledState.getValue()).invoke();
    }
}
