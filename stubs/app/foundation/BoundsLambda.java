package foundation;

import app.focus.FocusBoundsNode;

import kotlin.jvm.functions.Function0;

import node.BoundsProvider;
import node.LayoutCoordinates;

/** Stand-in for the merged library lambda whose case 1 is the child's rect in the node's space. */
public final class BoundsLambda implements Function0 {
    public final FocusBoundsNode node;
    public final LayoutCoordinates coordinates;
    public final BoundsProvider provider;
    public final int kind;

    public BoundsLambda(FocusBoundsNode node, LayoutCoordinates coordinates, BoundsProvider provider, int kind) {
        this.node = node;
        this.coordinates = coordinates;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return FocusBoundsNode.computeLocalOffset(node, coordinates, provider);
    }
}
