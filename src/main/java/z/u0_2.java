package z;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** RowScope.weight(weight), filling; b with fill given (Row and Column weight make the one LayoutWeightElement). */
public final class u0_2 {
    /** RowScopeInstance itself. */
    public static final RowScope INSTANCE = RowScopeInstance.INSTANCE;

    private u0_2() {
    }

    public static Modifier a(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    public static Modifier b(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
