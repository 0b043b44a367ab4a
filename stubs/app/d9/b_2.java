package d9;

/** Stand-in for a library-internal holder whose value DispatchingFunction1 case 20 returns. */
public final class b_2 {
    public Object a;
}
