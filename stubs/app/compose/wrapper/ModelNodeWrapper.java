package compose.wrapper;

import compose.layout.LayoutNode;
import compose.layout.LayoutResult;

/** Stand-in for the library wrapper that compose.node.OffsetApplier builds around a LayoutNode; its recompose calls hand back state unchanged. */
public class ModelNodeWrapper {
    public final LayoutNode node;

    public ModelNodeWrapper(LayoutNode node) {
        this.node = node;
    }

    public LayoutResult recomposeMatched(long time, LayoutResult from, LayoutResult to, LayoutResult state) {
        return state;
    }

    public LayoutResult recomposeAll(long time, LayoutResult from, LayoutResult to, LayoutResult state) {
        return state;
    }
}
