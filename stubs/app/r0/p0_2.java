package r0;

/** Stand-in for the Compose runtime's internal JoinedKey: a key joined from two parts. */
public final class p0_2 {
    public final Object a;
    public final Object b;

    public p0_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
