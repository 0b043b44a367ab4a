/*
 * Works as one two-argument function with three roles. Kinds 0 and 1 are composable content that
 * draws a TextButton, and its click runs a remembered StateToggleAction on offsetState. Every
 * other kind takes two IntBounds and works out where a pivot sits inside the second one, as a
 * fraction on each axis. It packs the fractions into a PivotPoint and writes it to offsetState.
 */
package app.settings;

import components.StateToggleAction;

import compose.node.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import geometry.IntBounds;

import graphics.PivotPoint;
import graphics.PivotPoints;

import material.MenuDefaults;
import material.Material3;

public final class OffsetTracker implements Function2<Object, Object, Object> {
    public final int kind;
    public final MutableState offsetState;

    public OffsetTracker(MutableState offsetState, int i) {
        this.kind = i;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object nodePath, Object attachNestedScrollNode) {
        int kind = this.kind;
        Object EMPTY = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        var offsetState = this.offsetState;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) nodePath;
                int $changed = ((Integer) attachNestedScrollNode).intValue();
                // Skips the content when the composer reports that it does not need to run again.
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2 ? true : false)) {
                    Object currentValue = composer.rememberedValue();
                    // The action is created only while the remembered slot is empty, so later
                    // changes to offsetState do not replace the first action.
                    if (currentValue == EMPTY) {
                        currentValue = new StateToggleAction(offsetState, 20);
                        composer.updateRememberedValue(currentValue);
                    }
                    Function0<Unit> onClick = (Function0<Unit>) currentValue;

                    Material3.TextButton(onClick, null, false, null, null, null, PlaylistDownloadScreen.lambdaCacheM, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) nodePath;
                int $changed = ((Integer) attachNestedScrollNode).intValue();
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2 ? true : false)) {
                    Object currentValue = composer.rememberedValue();
                    if (currentValue == EMPTY) {
                        // The same pattern as kind 0, but the action is built with 19 and the
                        // button uses lambdaCacheQ.
                        currentValue = new StateToggleAction(offsetState, 19);
                        composer.updateRememberedValue(currentValue);
                    }
                    Function0<Unit> onClick = (Function0<Unit>) currentValue;

                    Material3.TextButton(onClick, null, false, null, null, null, PlaylistDownloadScreen.lambdaCacheQ, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
        // Kinds 0 and 1 return early, so only the other kinds get here, and they treat both
        // arguments as IntBounds.
        IntBounds outer = (IntBounds) nodePath;
        IntBounds inner = (IntBounds) attachNestedScrollNode;

        // The starting value of xOffset is always overwritten by one of the branches below.
        float xOffset = MenuDefaults.MARGIN;
        float yOffset = 1.0F;
        // If inner starts at or past outer's right edge, x is 0. If inner ends at or before
        // outer's left edge, x is 1. Otherwise x is the middle of the overlap, measured from
        // inner's left edge.
        if (inner.left < outer.right) {
            if (inner.right <= outer.left) {
                xOffset = 1.0F;
            } else {
                float fractionX;
                if (inner.width() != 0) {
                    // The midpoint uses integer division. Example: outer 0..100 and inner 50..150
                    // overlap on 50..100, which gives (50 + 100) / 2 = 75, then 75 - 50 = 25, and
                    // 25 / 100 = 0.25. A zero width gives 0 instead of dividing by zero.
                    fractionX = (float)((Math.max(outer.left, inner.left) + Math.min(outer.right, inner.right)) / 2 - inner.left)
                            / (float)inner.width();
                } else {
                    fractionX = 0.0F;
                }

                xOffset = fractionX;
            }
        } else {
            xOffset = 0.0F;
        }

        // The y axis follows the same rules with top and bottom. Example: inner fully above outer,
        // with inner.bottom <= outer.top, gives 1.
        if (inner.top < outer.bottom) {
            if (inner.bottom <= outer.top) {
                yOffset = 1.0F;
            } else {
                float fractionY;
                if (inner.height() != 0) {
                    fractionY = (float)((Math.max(outer.top, inner.top) + Math.min(outer.bottom, inner.bottom)) / 2 - inner.top)
                            / (float)inner.height();
                } else {
                    fractionY = 0.0F;
                }

                yOffset = fractionY;
            }
        } else {
            yOffset = 0.0F;
        }

        // The two fractions are packed into one long and stored as a new PivotPoint, which
        // replaces the old state value.
        long offset = PivotPoints.pack(xOffset, yOffset);
        offsetState.setValue(new PivotPoint(offset));

        return unit;
    }
}
