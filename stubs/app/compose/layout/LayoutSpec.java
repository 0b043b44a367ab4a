package compose.layout;

/** Stand-in for the library spec that compose.node.OffsetApplier hands to LayoutNode; it has no members. */
public abstract class LayoutSpec {
}
