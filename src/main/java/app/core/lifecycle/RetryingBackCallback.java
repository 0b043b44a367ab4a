package app.core.lifecycle;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import app.ui.flow.StateSink;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RetryingBackCallback extends OnBackPressedCallback {
    public CoroutineScope handler;
    public Function2 content;
    public DispatcherProvider callback;
    /**
     * Only handleOnBackStarted sets started to true. handleOnBackCancelled and handleOnBackPressed
     * clear it.
     */
    public boolean started;

    public RetryingBackCallback(boolean enabled) {
        super(enabled);
    }

    // Cancels the current callback and marks it inactive.
    @Override
    public final void handleOnBackCancelled() {
        DispatcherProvider owner2 = this.callback;
        if (owner2 != null) {
            owner2.cancel();
        }
        DispatcherProvider owner3 = this.callback;
        if (owner3 != null) {
            owner3.active = false;
        }
        this.started = false;
    }

    // Replaces an inactive callback, creating one if needed, then resets its sink.
    @Override
    public final void handleOnBackPressed() {
        DispatcherProvider owner2 = this.callback;
        // An inactive callback is cancelled and dropped, so this either keeps an active one or
        // creates a new one with false.
        if (owner2 != null && !owner2.active) {
            owner2.cancel();
            this.callback = null;
        }
        if (this.callback == null) {
            this.callback = new DispatcherProvider(this.handler, false, this.content, this);
        }
        DispatcherProvider owner3 = this.callback;
        // callback cannot be null at this point, because the check above assigns it whenever it
        // was missing.
        if (owner3 != null) {
            ((StateSink) owner3.sink).reset(null);
        }
        DispatcherProvider owner4 = this.callback;
        if (owner4 != null) {
            owner4.active = false;
        }
        this.started = false;
    }

    // Forwards the back event to the current callback's sink.
    @Override
    public final void handleOnBackProgressed(BackEventCompat backEvent) {
        // The superclass runs first, and only then does the event reach the sink.
        super.handleOnBackProgressed(backEvent);
        DispatcherProvider owner = this.callback;
        if (owner != null) {
            ((StateSink) owner.sink).register(backEvent);
        }
    }

    // Cancels the current callback and starts a new one while enabled.
    @Override
    public final void handleOnBackStarted(BackEventCompat backEvent) {
        super.handleOnBackStarted(backEvent);
        DispatcherProvider owner = this.callback;
        if (owner != null) {
            owner.cancel();
        }
        // When disabled, the old callback is cancelled but remains in the field.
        if (this.isEnabled()) {
            this.callback = new DispatcherProvider(this.handler, true, this.content, this);
        }
        // started becomes true even when no new callback was created.
        this.started = true;
    }
}
