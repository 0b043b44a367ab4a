package keys;

import kotlin.coroutines.CoroutineContext;

/** Stand-in: a coroutine-context key told apart by kind. */
public final class ContextKey implements CoroutineContext.Key {
    public final int kind;

    public ContextKey(int kind) {
        this.kind = kind;
    }
}
