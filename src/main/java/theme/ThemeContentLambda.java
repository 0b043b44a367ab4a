/*
 * A two-argument function for Theme that takes a Composer and an Integer of change flags. The
 * constructor used fixes the kind: the two-argument form builds content under the provided dark
 * flag, and the three-argument form calls Theme.render again.
 */
package theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.lambda.ComposableContent;
import compose.node.ComposeHelpers;
import compose.node.Composer;

/**
 * Kind 0 draws the themed content; kind 1 reruns render when the group restarts.
 */
public final class ThemeContentLambda implements Function2<Object, Object, Object> {
    public final ComposableContent content;
    public final boolean darkTheme;
    public final int kind;

    public ThemeContentLambda(boolean darkTheme, ComposableContent content) {
        kind = 0;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    /**
     * The int argument only selects kind 1 and is not stored.
     */
    public ThemeContentLambda(boolean darkTheme, ComposableContent content, int unused) {
        kind = 1;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        // arg2 must be an Integer; unboxing a null here throws NullPointerException.
        Integer changed = (Integer) arg2;
        switch (kind) {
            case 0: {
                int flags = changed;
                // The second argument is false only when the low two bits are exactly 2; for
                // example, flags 2 gives false and flags 3 gives true.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Provides darkTheme through Theme.darkThemeLocal while the content is
                    // composed, so content can read the flag from that slot.
                    ComposeHelpers.provideValue(Theme.darkThemeLocal.provides(darkTheme), content, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Restarts the theme with fixed change flags.
                Theme.render(darkTheme, content, composer, ComposeHelpers.updateChangedFlags(433));
                return Unit.INSTANCE;
            }
        }
    }
}
