/*
 * Static forwarders from the lowered code's Composer wrapper to Compose foundation layout. Each
 * composable call takes the wrapper's real composer, and passes the changed flags through where it
 * accepts them. The Box, Row and Column measure policies are returned for callers to use in their
 * own layout nodes. align and weight go through the Box and Row scope singletons, so callers need
 * no scope receiver.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import compose.node.Composer;

/**
 * Compose foundation's layout calls as the lowered files make them: Spacer and Box without content,
 * the Box, Row and Column measure policies (internal to the library), a Box child's alignment and a
 * Row child's weight.
 */
public final class FoundationLayout {
    /** RowScopeInstance itself. */
    public static final RowScope RowScopeInstance = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    private FoundationLayout() {
    }

    public static void Spacer(Modifier modifier, Composer composer) {
        // Spacer always gets 0 as its changed flags, whatever the caller knew about the modifier.
        SpacerKt.Spacer(modifier, composer.real, 0);
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        // Box here is the content-less overload, so it lays out only the modifier.
        BoxKt.Box(modifier, composer.real, changed);
    }

    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        // rowMeasurePolicy takes a composer and changed flags, so it runs as a composable call on
        // the real composer rather than as a plain function.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer.real, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        // Mirrors rowMeasurePolicy with the vertical arrangement as the main axis and the
        // horizontal alignment across it.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer.real, changed);
    }

    /** BoxScope's Modifier.align(alignment) */
    public static Modifier align(Modifier modifier, Alignment alignment) {
        // BoxScopeInstance holds no state, so any Box child's modifier can be aligned through it.
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    /** RowScope.weight(weight), filling (Row and Column weight make the one LayoutWeightElement). */
    public static Modifier weight(Modifier modifier, float weight) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    public static Modifier weight(Modifier modifier, float weight, boolean fill) {
        // With fill false, the child is measured with its weighted share as a maximum and may end
        // up smaller; the two-argument form always passes true.
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
