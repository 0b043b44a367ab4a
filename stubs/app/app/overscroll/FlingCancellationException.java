package app.overscroll;

import java.util.concurrent.CancellationException;

/** Stand-in for Compose foundation's internal FlingCancellationException. */
public final class FlingCancellationException extends CancellationException {
    public FlingCancellationException(String message, int flags) {
        super(message);
    }
}
