package app.core.lifecycle;

import androidx.room.w0_2;

import kotlin.jvm.functions.Function2;
import compose.node.Composer;
import kotlin.Unit;
import compose.node.ComposeHelpers;

public final class WrappedContent implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Function2 content;
    public final int changed;

    public WrappedContent(boolean z, Function2 content, int $i) {
        this.enabled = z;
        this.content = content;
        this.changed = $i;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // changed | 1 sets bit 0 on the stored flags before they are forwarded, so 4 becomes 5.
        // The incoming $force is ignored.
        w0_2.d(this.enabled, this.content, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
