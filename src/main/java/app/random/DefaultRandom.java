/*
 * Holds no state and forwards bit, int, long and float requests to the shared BaseRandom.IMPL, so
 * every instance draws from the one generator picked when BaseRandom loads.
 */
package app.random;

import java.io.Serializable;

/** Default generator that forwards to {@link BaseRandom#IMPL}. */
public final class DefaultRandom extends BaseRandom implements Serializable {

    @Override public int nextBits(int bitCount) {
        return BaseRandom.IMPL.nextBits(bitCount);
    }

    @Override public float nextFloat() {
        return BaseRandom.IMPL.nextFloat();
    }

    @Override public int nextInt2() {
        return BaseRandom.IMPL.nextInt2();
    }

    @Override public int nextInt2(int bound) {
        return BaseRandom.IMPL.nextInt2(bound);
    }

    @Override public int nextIntBounded(int bound) {
        return BaseRandom.IMPL.nextIntBounded(bound);
    }

    @Override public long nextLong() {
        return BaseRandom.IMPL.nextLong();
    }

    @Override public long nextLongRange(long origin, long bound) {
        throw null;
    }

    public DefaultRandom() {
        // Uses the base constructor that takes an argument, which ignores its value.
        super(0);
    }
}
