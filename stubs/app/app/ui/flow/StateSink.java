package app.ui.flow;

/**
 * Stand-in for the back-event channel of activity-compose's OnBackInstance as the decompiled
 * RetryingBackCallback drives it: register sends an event (trySend), reset closes it (close).
 */
public interface StateSink {
    void register(Object event);

    void reset(Throwable cause);
}
