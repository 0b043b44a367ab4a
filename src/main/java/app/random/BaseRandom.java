/*
 * Generates pseudorandom ints, longs and floats from two primitives that subclasses supply:
 * nextBits, which gives the top bits of one draw, and nextInt2, which gives a full 32-bit int. The
 * bounded and ranged methods build on these two, with power-of-two shortcuts and rejection loops.
 * The static DEFAULT and IMPL are created once when the class loads, and the platform version
 * decides which generator IMPL is.
 */
package app.random;

import kotlin.random.RandomKt;

import app.platform.VersionInfo;

import app.random.platform.PlatformRandom;

/**
 * Base random number generator built on {@link #nextBits(int)} and {@link #nextInt2()}.
 */
public abstract class BaseRandom {
    public static final DefaultRandom DEFAULT;
    public static final RandomAdapter IMPL;

    static {
        DEFAULT = new DefaultRandom();
        // A null version, or a version of 34 and above, selects PlatformRandom; older versions get
        // RandomSource.
        IMPL = (VersionInfo.SDK_INT == null || VersionInfo.SDK_INT >=  34) ? new PlatformRandom() : new RandomSource();
    }

    public BaseRandom() {
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt2();

    public float nextFloat() {
        // Dividing 24 random bits by 2^24 gives a float in [0, 1), and 24 bits fit a float's
        // significand exactly; for example, bits 8388608 give 0.5.
        return nextBits(24) / ((float) (1 << 24));
    }

    public long nextLong() {
        long a = nextInt2();
        long b = nextInt2();
        // b is sign-extended, so a negative low half lowers the high half by one; for example, a =
        // 1 and b = -1 give 2^32 - 1.
        return (a << 32) + b;
    }

    public int nextInt2(int upperBound) {
        return nextIntBounded(upperBound);
    }

    public int nextIntBounded(int i) {
            if (i <= 0) {
                String string = RandomKt.boundsErrorMessage(0, i);
                throw new IllegalArgumentException(string.toString());
            }
            if (i <= 0 && i != Integer.MIN_VALUE) {
                int rnd;
                do {
                    rnd = nextInt2();
                } while (rnd < 0 || rnd >= i);
                return rnd;
            }
            // A power-of-two bound takes the top bits directly.
            if ((-i & i) == i) {
                // For i = 8, numberOfLeadingZeros is 28, so nextBits(3) returns a value from 0 to
                // 7.
                return nextBits(31 - Integer.numberOfLeadingZeros(i));
            }
            for (;;) {
                // When bits falls in the last partial block of i values, bits - result + (i - 1)
                // passes Integer.MAX_VALUE and wraps negative, so the draw is retried and every
                // remainder stays equally likely.
                int bits = nextInt2() >>> 1;
                int result = bits % i;
                if (bits - result + (i - 1) >= 0) { // rejects values from the incomplete last range
                    return result;
                }
            }
    }

    /**
     * Returns a pseudorandom long value between the specified [origin] (inclusive) and [b] (exclusive) values.
     *
     * @throws IllegalArgumentException if [origin] is not less than [b].
     */
    public long nextLongRange(long origin, long b) {
            if (b <= origin) {
                String string = RandomKt.boundsErrorMessage(origin, b);
                throw new IllegalArgumentException(string.toString());
            }
            // The width can overflow: for origin = Long.MIN_VALUE and b = 1 the difference wraps
            // negative, which sends control to the last branch.
            long n = b - origin;
            if (n > 0) {
                if (((-n & n) == n)) { // n is a power of 2
                    int nLow = (int) n;
                    int nHigh = (int)(n >>> 32);
                    long m;
                    // Only one bit is set, so a non-zero low word means n is at most 2^31; n =
                    // 2^31 makes nLow negative, numberOfLeadingZeros gives 0, and nextBits(31) is
                    // drawn.
                    if (nLow != 0) { // n <= 2^31
                        int bits = nextBits(31 - Integer.numberOfLeadingZeros(nLow));
                        m = ((long)bits & 0xFFFFFFFFL);
                    } else if (nHigh == 1) { // n == 2^32
                        int bits = nextInt2();
                        m = ((long)bits & 0xFFFFFFFFL);
                    } else { // n > 2^32
                        // For n = 2^40, nHigh is 256, so nextBits(8) fills the top of the offset
                        // and a full int fills the low 32 bits.
                        int bits = nextBits(31 - Integer.numberOfLeadingZeros(nHigh));
                        m = ((long)bits << 32) + ((long)nextInt2() & 0xFFFFFFFFL);
                    }
                    return origin + m;
                } else {
                    long bits;
                    long result;
                    do {
                        bits = (nextLong() >>> 1);
                        result = (bits % n);
                        // This is the same rejection test as in nextIntBounded, applied to 63-bit
                        // values taken from nextLong.
                        if (((bits - result) + (n - 1)) >= 0)
                            break;
                    } while (true);
                    return origin + result;
                }
            }
            else {
                // The range is wider than Long.MAX_VALUE, so full longs are drawn until one lands
                // in [origin, b); each try succeeds with probability above one half.
                while (true) {
                    long rnd = nextLong();
                    if (origin <= rnd && rnd < b)
                        return rnd;
                }
            }
    }

    /**
     * The subclasses shown call this constructor with 0, and the argument is ignored.
     */
    public BaseRandom(int ignored) {
    }
}
