package app.flow;

import buffers.OverflowPolicy;

import flow.ScopedFlow;
import channels.SubscriptionCountFlow;

import collections.GrowableList;

import contexts.EmptyContext;

import iterables.CollectionExtensions;

import text.StringBuilders;

public final class WhileSubscribed implements SharingStrategy {
    public final long stopTimeoutMillis;

    public WhileSubscribed(long stopTimeoutMillis) {
        this.stopTimeoutMillis = stopTimeoutMillis;
        // Zero is accepted. Only a negative timeout throws, and it does so after the field is
        // already assigned.
        if (stopTimeoutMillis < 0L) {
            String message = "stopTimeout(" + stopTimeoutMillis + " ms) cannot be negative";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final DataFlow createStrategy(SubscriptionCountFlow scope) {
        SubscriptionCommandLambda action = new SubscriptionCommandLambda(this, null);
        int concurrency = FlowDefaults.DEFAULT_CONCURRENCY;
        OverflowPolicy overflow = OverflowPolicy.SUSPEND;
        EmptyContext context = EmptyContext.INSTANCE;
        ScopedFlow flow = new ScopedFlow(action, scope, context, -2, overflow);
        StateCheckLambda check = new StateCheckLambda(2, null, 0);
        // Commands pass through StateCheckLambda kind 0, which is true for every command except
        // START.
        return StateFactory.create(new CollectableFlow(flow, check, 1));
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WhileSubscribed && stopTimeoutMillis == ((WhileSubscribed) other).stopTimeoutMillis;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(Long.MAX_VALUE) is Integer.MIN_VALUE, so a 5000 ms timeout hashes to
        // -2147483648 + 155000 = -2147328648. Only the timeout varies, which matches equals.
        return Long.hashCode(Long.MAX_VALUE) +
                (Long.hashCode(stopTimeoutMillis) * 31);
    }

    @Override
    public final String toString() {
        GrowableList parts = new GrowableList(2);
        long millis = stopTimeoutMillis;
        // A zero timeout adds nothing to parts.
        if (millis > 0L) {
            parts.add("stopTimeout=" + millis + "ms");
        }
        GrowableList items = com.bumptech.glide.d_2.l(parts);

        return StringBuilders.appendAndFinish(new StringBuilder("SharingStarted.WhileSubscribed("),
                CollectionExtensions.joinToString(items, null, null, null, null, 63), ')');
    }
}
