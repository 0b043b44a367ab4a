package app.flow;

import channels.SubscriptionCountFlow;

/**
 * Derives a DataFlow from a SubscriptionCountFlow. Implementations differ by kind or by timeout.
 */
public interface SharingStrategy {
    DataFlow createStrategy(SubscriptionCountFlow scope);
}
