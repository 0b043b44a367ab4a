package e7;

/** Unit, under the name the lowered files return it by. */
public final class p_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private p_2() {
    }
}
