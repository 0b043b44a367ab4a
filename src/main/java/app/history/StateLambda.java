/*
 * Composable body shared by two callers; kind picks which one runs, and each constructor sets
 * kind. Kind 0 renders HistoryScreenKt.StatusChip from the flag, two ImageVectors, the timeout
 * value, a label string and a click callback. Kind 1 calls the Renderer's render with the
 * EventBus, UnitValue, RenderState, flag and timeout. Both ignore the incoming changed value and
 * pass their own fixed flags, and invoke returns Unit either way.
 */
package app.history;

import app.events.EventBus;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.RenderState;
import material.Renderer;

import compose.node.Composer;
import compose.node.ComposeHelpers;

import ui.UnitValue;

public final class StateLambda implements Function2 {
    /**
     * 0 selects the status chip and 1 the renderer; the four Object fields hold different types
     * per kind and are cast back in invoke, so a field of the wrong type fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final long timeout;

    /**
     * The trailing int argument is not stored, and this constructor always yields kind 1.
     */
    public StateLambda(Renderer renderer, EventBus eventBus, UnitValue unitValue, RenderState renderState, boolean flag, long timeout, int i) {
        this.kind = 1;
        this.first = renderer;
        this.second = eventBus;
        this.third = unitValue;
        this.fourth = renderState;
        this.flag = flag;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ImageVector painter = (ImageVector) this.first;
                ImageVector painter2 = (ImageVector) this.second;
                String str = (String) this.third;
                Function0 onClick = (Function0) this.fourth;
                Composer composer2 = (Composer) composer;
                int key = ComposeHelpers.updateChangedFlags(1);
                HistoryScreenKt.StatusChip(this.flag, painter, painter2, this.timeout, str, onClick, composer2, key);
                break;
            }
            default: {
                Renderer renderer = (Renderer) this.first;
                EventBus eventBus = (EventBus) this.second;
                UnitValue unitValue = (UnitValue) this.third;
                RenderState renderState = (RenderState) this.fourth;
                Composer composer2 = (Composer) composer;
                int key2 = ComposeHelpers.updateChangedFlags(196609);
                renderer.render(eventBus, unitValue, renderState, this.flag, this.timeout, composer2, key2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the label in third and the click callback in fourth; the trailing int is not stored.
     */
    public StateLambda(boolean flag, ImageVector painter, ImageVector painter2, long timeout, String str, Function0 onClick, int i) {
        this.kind = 0;
        this.flag = flag;
        this.first = painter;
        this.second = painter2;
        this.timeout = timeout;
        this.third = str;
        this.fourth = onClick;
    }
}
