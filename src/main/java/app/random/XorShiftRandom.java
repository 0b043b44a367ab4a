/*
 * Produces ints from a five-word xorshift state plus a counter that grows by 362437 on each step,
 * and outputs the sum of the new state word and the counter. The constructor seeds the state from
 * two ints and advances it 64 steps before first use.
 */
package app.random;

import java.io.Serializable;

/**
 * Xorshift generator with a Weyl-sequence counter, seeded from two ints.
 */
public final class XorShiftRandom extends BaseRandom implements Serializable {
    public int stateX;
    public int stateY;
    public int stateZ;
    public int stateW;
    public int stateV;
    public int counter;

    public XorShiftRandom(int seed1, int seed2) {
        super(0);
        int inverted = ~seed1;
        this.stateX = seed1;
        this.stateY = seed2;
        this.stateZ = 0;
        this.stateW = 0;
        this.stateV = inverted;
        this.counter = (seed1 << 10) ^ (seed2 >>> 4);

        if ((seed1 | seed2 | inverted) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }

        // Discard the first 64 outputs.
        for (int i = 0; i < 64; i++) nextInt2();
    }

    @Override
    public final int nextInt2() {
        int t = stateX;
        t = t ^ (t >>> 2);
        // The words shift down one place: the old stateV becomes stateW, and the newly mixed value
        // becomes stateV.
        stateX = stateY;
        stateY = stateZ;
        stateZ = stateW;
        int v0 = stateV;
        stateW = v0;
        t = (t ^ (t << 1)) ^ v0 ^ (v0 << 4);
        stateV = t;
        // The addition wraps modulo 2^32.
        counter += 362437;
        return t + counter;
    }

    @Override
    public final int nextBits(int bitCount) {
        return (nextInt2() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
