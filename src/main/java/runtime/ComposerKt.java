package runtime;

/** updateChangedFlags, under the name the lowered Java lambdas call it by. */
public final class ComposerKt {
    private ComposerKt() {
    }

    public static int key(int flags) {
        return r0.b_2.x(flags);
    }
}
