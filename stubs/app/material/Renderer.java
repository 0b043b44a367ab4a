package material;

import app.events.EventBus;
import compose.node.Composer;
import ui.UnitValue;

/** Stand-in for the library part that app/history/StateLambda kind 1 hands its drawing to (its R8 name). */
public interface Renderer {
    void render(EventBus interactions, UnitValue value, RenderState state, boolean enabled, long timeout,
                Composer composer, int changed);
}
