package l0;

/** TextUnit packing: the unit type in the high bits, the value's float bits in the low 32. */
public final class c_2 {
    private c_2() {
    }

    public static long v(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
