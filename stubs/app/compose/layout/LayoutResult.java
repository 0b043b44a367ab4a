package compose.layout;

/** Stand-in for the library value type that OffsetVisitor passes; it has no members. */
public abstract class LayoutResult {
}
