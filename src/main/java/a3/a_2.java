package a3;

import compose.node.Composer;
import kotlin.jvm.functions.Function2;

/** The compositeKeyHash write of an inline layout node (the body of Updater.set). */
public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void w(int value, Composer composer, int hash, Function2 block) {
        composer.real.updateRememberedValue(value);
        composer.real.apply(hash, block);
    }
}
