/*
 * A single shared collector that discards every emitted value and returns Unit without suspending.
 */
package flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class NopCollector implements FlowCollector {

    public static final NopCollector instance = new NopCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
