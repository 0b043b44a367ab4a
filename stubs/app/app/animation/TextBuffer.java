package app.animation;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the merged library lambda (its case 26) that builds the default of
 * app.scroll.ScrollSpecs.DECAY; what it builds is not known, so it yields null.
 */
public final class TextBuffer implements Function0 {
    public final int kind;

    public TextBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
