package r0;

/** Stand-in for the Compose runtime's internal KeyInfo: a group's key (a) and object key (b). */
public class q0_2 {
    public int a;
    public Object b;
}
