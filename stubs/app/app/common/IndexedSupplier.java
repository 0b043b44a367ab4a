package app.common;

import java.util.Random;

/**
 * A thread-local value made by kind. Kind 2 (the only one in use) gives each thread its own
 * java.util.Random, as kotlin's FallbackThreadLocalRandom keeps it.
 */
public final class IndexedSupplier extends ThreadLocal {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
