package tracking;

/**
 * Stand-in for a library internal that tracks whether its lifecycle is started
 * (app.settings.LifecycleEventObserver kind 3 sets isStarted on START and STOP).
 */
public abstract class ForegroundTracker {
    public boolean isStarted;
}
