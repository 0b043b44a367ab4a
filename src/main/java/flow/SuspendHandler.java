/*
 * Decides whether it handles a history item and lists the continuations it takes from one.
 */
package flow;

import kotlin.coroutines.Continuation;

public abstract class SuspendHandler {
    public abstract boolean accepts(HistoryItem item);
    public abstract Continuation[] collectChildren(HistoryItem item);
}
