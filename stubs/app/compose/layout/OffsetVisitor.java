package compose.layout;

/** Stand-in for the library interface that compose.node.OffsetApplier also implements. */
public interface OffsetVisitor {
    LayoutResult recomposeMatched(long time, LayoutResult from, LayoutResult to, LayoutResult state);

    LayoutResult recomposeAll(long time, LayoutResult from, LayoutResult to, LayoutResult state);

    int depth();

    int offset();
}
