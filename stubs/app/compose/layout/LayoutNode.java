package compose.layout;

/** Stand-in for the library node that compose.node.OffsetApplier wraps. */
public final class LayoutNode {
    public final int offset;
    public final int depth;
    public final LayoutSpec spec;

    public LayoutNode(int offset, int depth, LayoutSpec spec) {
        this.offset = offset;
        this.depth = depth;
        this.spec = spec;
    }
}
