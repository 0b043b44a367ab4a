package layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;

import compose.node.Composer;

/** WindowInsetsHolder: the window's insets as the current composition reads them. */
public final class Insets {
    private final WindowInsetsHolder holder;

    private Insets(WindowInsetsHolder holder) {
        this.holder = holder;
    }

    /** WindowInsetsHolder.current(composer). */
    public static Insets current(Composer composer) {
        return new Insets(WindowInsetsHolder.Companion.current(composer.real, 0));
    }

    public WindowInsets getNavigationBars() {
        return holder.getNavigationBars();
    }
}
