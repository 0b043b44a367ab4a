/*
 * Composable body shared by two callers; kind picks which one runs, and each constructor fixes
 * kind. Kind 0 draws an Icon, using the first painter when flag is true and the second otherwise,
 * tinted with the colorScheme of the ColorScheme held in the ModeStateHolder. Kind 1 renders a
 * Card from the stored UnitValue, Modifier, flag and Alignment.
 */
package app.history;

import cards.CardKt;

import color.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.node.Composer;
import compose.node.ComposeHelpers;
import runtime.ModeStateHolder;

import androidx.compose.ui.Modifier;
import ui.UnitValue;
import material.IconKt;

public final class ContentLambda implements Function2 {
    /**
     * 0 selects the icon body and 1 the card body; first, second and third hold different types in
     * each, and invoke casts them to match.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * The trailing int argument is not stored, and this constructor always yields kind 1.
     */
    public ContentLambda(UnitValue unitValue, Modifier modifier, boolean flag, Alignment alignment, int i) {
        this.kind = 1;
        this.first = unitValue;
        this.second = modifier;
        this.flag = flag;
        this.third = alignment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Painter imageVector = (Painter) this.first;
                Painter imageVector2 = (Painter) this.second;
                ModeStateHolder modeStateHolder = (ModeStateHolder) this.third;
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) changed;
                // The first argument is the lowest bit of changed, and the second is whether its
                // two low bits differ from 2: changed = 2 gives (0, false) and changed = 3 gives
                // (1, true). When shouldExecute returns false, the group is skipped with
                // skipToGroupEnd.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    IconKt.Icon(this.flag ? imageVector : imageVector2, null, null, ((ColorScheme) modeStateHolder.getValue()).colorScheme, composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                UnitValue unitValue = (UnitValue) this.first;
                Modifier modifier = (Modifier) this.second;
                Alignment alignment = (Alignment) this.third;
                Composer composer2 = (Composer) composer;
                // The card body ignores the incoming changed value and always passes a fixed flags
                // value.
                CardKt.Card(unitValue, modifier, this.flag, alignment, composer2, ComposeHelpers.updateChangedFlags(3457));
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda(boolean flag, Painter imageVector, Painter imageVector2, ModeStateHolder modeStateHolder) {
        this.kind = 0;
        this.flag = flag;
        this.first = imageVector;
        this.second = imageVector2;
        this.third = modeStateHolder;
    }
}
