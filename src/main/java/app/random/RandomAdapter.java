/*
 * Exposes the java.util.Random returned by getRandom as a BaseRandom: ints, bounded ints, longs
 * and floats come straight from that Random, and nextBits takes the top bits of one nextInt.
 */
package app.random;

import java.util.Random;

/** Adapts a {@link Random} to {@link BaseRandom}. */
public abstract class RandomAdapter extends BaseRandom {
    public abstract Random getRandom();

    /**
     * Java takes int shift counts modulo 32, so for bitCount 0 the shift would keep all 32 bits if
     * the mask were not there.
     */
    @Override
    public final int nextBits(int bitCount) {
        // The mask is zero when bitCount is zero.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextInt2(int bound) {
        return getRandom().nextInt(bound);
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }

    @Override
    public final float nextFloat() {
        return getRandom().nextFloat();
    }

    public RandomAdapter() {
        super(0);
    }
}
