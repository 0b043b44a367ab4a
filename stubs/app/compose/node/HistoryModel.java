package compose.node;

/** Stand-in for the Compose runtime's internal-error report that OffsetApplier.endGroup calls; it records nothing. */
public final class HistoryModel {
    public static void report(String message) {
    }
}
