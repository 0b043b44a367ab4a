/*
 * AutoCloseable executor whose single method runs a suspending Function2 block together with an
 * isTransactional flag.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SessionExecutor extends AutoCloseable {
    Object executeBlock(boolean isTransactional, Function2 block, Continuation continuation);
}
