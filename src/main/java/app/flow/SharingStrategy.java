/*
 * Turns a StateFlow into a flow of sharing commands.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface SharingStrategy {
    Flow createStrategy(StateFlow scope);
}
