package compose.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion (internal to Compose UI): the node constructor and its setters; and the
 * modifier a node is set.
 */
public final class ComposeUiNode {
    public static final Function0<androidx.compose.ui.node.ComposeUiNode> Constructor =
            androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
    public static final Function2<androidx.compose.ui.node.ComposeUiNode, Modifier, Unit> SetModifier =
            androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
    public static final Function2<androidx.compose.ui.node.ComposeUiNode, CompositionLocalMap, Unit>
            SetResolvedCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<androidx.compose.ui.node.ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy =
            androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<androidx.compose.ui.node.ComposeUiNode, Integer, Unit> SetCompositeKeyHash =
            androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();

    /**
     * Composer.materializeModifier (internal to Compose UI): modifier with its composed parts
     * resolved, as SetModifier takes it.
     */
    public static Modifier materializeModifier(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    private ComposeUiNode() {
    }
}
