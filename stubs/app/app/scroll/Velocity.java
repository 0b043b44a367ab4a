package app.scroll;

/** Stand-in for a boxed Compose Velocity, read through its packed value (x high, y low 32 bits). */
public final class Velocity {
    public final long packedValue;

    public Velocity(long packedValue) {
        this.packedValue = packedValue;
    }
}
