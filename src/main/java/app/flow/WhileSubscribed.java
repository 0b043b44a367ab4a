/*
 * Builds a sharing-command flow that depends on the subscriber count and has a stop timeout that
 * cannot be negative. createStrategy runs SubscriptionCommandLambda in a ScopedFlow over the given
 * StateFlow. It drops commands until the first START and then removes repeats that come in a row.
 * Two instances are equal when their timeouts are equal.
 */
package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;

import flow.ScopedFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.CollectionsKt;

public final class WhileSubscribed implements SharingStrategy {
    public final long stopTimeoutMillis;

    public WhileSubscribed(long stopTimeoutMillis) {
        this.stopTimeoutMillis = stopTimeoutMillis;
        // The field is set before the check, but a negative value still makes the constructor
        // throw, so no instance can hold one. Zero is allowed.
        if (stopTimeoutMillis < 0L) {
            String message = "stopTimeout(" + stopTimeoutMillis + " ms) cannot be negative";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final Flow createStrategy(StateFlow scope) {
        SubscriptionCommandLambda action = new SubscriptionCommandLambda(this, null);
        int concurrency = FlowDefaults.DEFAULT_CONCURRENCY;
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        ScopedFlow flow = new ScopedFlow(action, scope, context, -2, overflow);
        // Check kind 0 drops everything before the first START, so a STOP can never come first.
        // distinctUntilChanged then removes a second START or STOP that follows one of the same
        // kind.
        StateCheckLambda check = new StateCheckLambda(2, null, 0);
        return FlowKt.distinctUntilChanged(FlowKt.dropWhile(flow, check));
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WhileSubscribed && stopTimeoutMillis == ((WhileSubscribed) other).stopTimeoutMillis;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed term to 31 times the hash of the timeout, so equal timeouts always give
        // equal hashes.
        return Long.hashCode(Long.MAX_VALUE) +
                (Long.hashCode(stopTimeoutMillis) * 31);
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList(2);
        long millis = stopTimeoutMillis;
        // Only a positive timeout is shown. Example: 5000 gives
        // SharingStarted.WhileSubscribed(stopTimeout=5000ms), and 0 gives
        // SharingStarted.WhileSubscribed().
        if (millis > 0L) {
            parts.add("stopTimeout=" + millis + "ms");
        }
        List items = parts;

        return new StringBuilder("SharingStarted.WhileSubscribed(").append(
                CollectionsKt.joinToString(items, ", ", "", "", -1, "...", null)).append(')').toString();
    }
}
