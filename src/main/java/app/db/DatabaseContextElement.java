/*
 * Coroutine context element that carries a GroupResult under the fixed key KEY, so code running in
 * the coroutine can find that database in its context. Only fold and getKey have their own bodies;
 * get, minusKey and plus use the standard Element behaviour keyed on KEY.
 */
package app.db;

import keys.ContextKey;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DatabaseContextElement implements CoroutineContext.Element {
    /**
     * One static key for all instances, so adding a second element of this class to a context
     * replaces the first.
     */
    public static final ContextKey KEY = new ContextKey(11);
    public final GroupResult database;

    public DatabaseContextElement(GroupResult groupResult) {
        this.database = groupResult;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds as a one-item context: the operation runs once, with this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
