package o0;

/** Stand-in for a Material3 internal pair of packed colors (a: start, b: end). */
public class e6_2 {
    public long a;
    public long b;
}
