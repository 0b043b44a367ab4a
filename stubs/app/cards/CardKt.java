package cards;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import compose.node.Composer;
import ui.UnitValue;

/** Stand-in for the library composable that app/history/ContentLambda kind 1 calls (its R8 name). */
public final class CardKt {
    private CardKt() {
    }

    public static void Card(UnitValue value, Modifier modifier, boolean flag, Alignment alignment, Composer composer,
                            int changed) {
    }
}
