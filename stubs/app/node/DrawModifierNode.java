package node;

import measure.Measurable;

/** Stand-in for Compose's LayoutAwareModifierNode as app.focus.FocusBoundsNode implements it. */
public interface DrawModifierNode {
    void onPlaced(Measurable coordinates);
}
