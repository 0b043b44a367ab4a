package node;

import kotlin.jvm.functions.Function0;

/** Stand-in for the bounds provider of bringChildIntoView: yields the child's Rect, or null. */
public interface BoundsProvider extends Function0 {
}
