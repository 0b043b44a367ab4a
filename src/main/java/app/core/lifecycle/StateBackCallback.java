package app.core.lifecycle;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateBackCallback extends OnBackPressedCallback {
    public final State enabledState;

    public StateBackCallback(State enabledState) {
        // Always created enabled. The state must hold a Function0.
        super(true);
        this.enabledState = enabledState;
    }

    // Invokes the callback currently held in the state.
    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.enabledState.getValue()).invoke();
    }
}
