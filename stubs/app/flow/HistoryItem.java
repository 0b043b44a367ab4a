package flow;

/** Stand-in for the shared flow (kotlinx's internal AbstractSharedFlow) whose slots a SuspendHandler serves. */
public interface HistoryItem {
}
