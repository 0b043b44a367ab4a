/*
 * Runs one scroll step through the overscroll edge effects around a ScrollState. Without
 * overscroll, or when the behavior can scroll neither way, the delta goes straight to
 * performScroll; with an empty container it goes to the scroll target's owner. Otherwise, leftover
 * from drag scrolls stretches edges, showing edges that the delta moves toward are released, and
 * invalidate marks redraws. The returned offset combines what the edges and the content used.
 */
package app.scroll;

import android.widget.EdgeEffect;
import app.geometry.Offset;
import app.geometry.Sizes;
import app.overscroll.EdgeEffects;
import app.overscroll.EdgeOverscroll;
import app.overscroll.OverscrollConfig;
import app.overscroll.ReleasingEdgeEffect;
import app.overscroll.ScrollTarget;

public final class ScrollConsumer {

    /**
     * Supplies, on every call, the source field, the overscroll, the behavior and the scroll
     * target.
     */
    public final ScrollState scrollState;

    public ScrollConsumer(ScrollState state) {
        this.scrollState = state;
    }

    /**
     * Scrolls by the packed delta (x in the high 32 bits, y in the low 32 bits).
     * Stretched edges take their share first, the rest scrolls the content and
     * what the content leaves over pulls the edges again.
     */
    public final long consumeScroll(int source, long delta) {
        ScrollState state = this.scrollState;
        // Stored before any branch, so the later read into currentSource, and any performScroll
        // that reads this state's scrollSource, sees this call's source.
        state.scrollSource = source;
        EdgeOverscroll overScroll = state.overscroll;
        if (overScroll == null || (!state.behavior.getCanScrollBackward() && !state.behavior.getCanScrollForward())) {
            return state.performScroll(state.scrollScope, delta, source);
        }
        int currentSource = state.scrollSource;
        ScrollTarget context = state.scrollTarget;
        EdgeEffects edgeEffectWrapper = overScroll.edgeEffects;
        // An empty container size leaves no area for edges to stretch, so the whole delta goes to
        // the content.
        boolean isMissing = Sizes.isEmpty(overScroll.containerSize);
        if (isMissing) {
            ScrollState targetState = (ScrollState) context.owner;
            long consumed = targetState.performScroll(targetState.scrollScope, delta, targetState.scrollSource);
            return consumed;
        }
        // Edges that are still stretched get a zero pull once per overscroll object. edgesReset
        // then keeps this block from running again.
        if (!overScroll.edgesReset) {
            if (EdgeEffects.isStretched(edgeEffectWrapper.left)) {
                overScroll.pullLeft(0L);
            }
            if (EdgeEffects.isStretched(edgeEffectWrapper.right)) {
                overScroll.pullRight(0L);
            }
            if (EdgeEffects.isStretched(edgeEffectWrapper.top)) {
                overScroll.pullTop(0L);
            }
            if (EdgeEffects.isStretched(edgeEffectWrapper.bottom)) {
                overScroll.pullBottom(0L);
            }
            overScroll.edgesReset = true;
        }
        int tempSource = OverscrollConfig.DEFAULT;
        // Source 2, the value FlingAnimator passes, pulls edges four times harder: a step of y =
        // -10 pulls with -40.
        float scale = currentSource == 2 ? 4.0F : 1.0F;
        long scaledDelta = Offset.times(scale, delta);

        // The y value sits in the low 32 bits as raw float bits.
        int yBits = (int) (delta & 0xFFFFFFFFL);
        float y = Float.intBitsToFloat(yBits);
        float yConsumed;
        if (y != 0.0F) {
            // Only a top edge with negative y, or a bottom edge with positive y, can absorb the
            // step. A stretched edge facing the other way takes nothing here.
            if (EdgeEffects.isStretched(edgeEffectWrapper.top) && y < 0.0F) {
                float pulled = overScroll.pullTop(scaledDelta);
                // An edge pulled all the way back is finished so it stops drawing.
                if (!EdgeEffects.isStretched(edgeEffectWrapper.top)) {
                    edgeEffectWrapper.getOrCreateTop().finish();
                }
                // If the edge took the whole scaled step, the raw y counts as consumed, so the
                // division cannot introduce rounding. Otherwise the pulled amount is scaled back:
                // -8 pulled at scale 4 counts as -2 of y.
                yConsumed = pulled == Float.intBitsToFloat((int) (scaledDelta & 0xFFFFFFFFL)) ? y : pulled / scale;
            } else if (EdgeEffects.isStretched(edgeEffectWrapper.bottom) && y > 0.0F) {
                float pulled = overScroll.pullBottom(scaledDelta);
                if (!EdgeEffects.isStretched(edgeEffectWrapper.bottom)) {
                    edgeEffectWrapper.getOrCreateBottom().finish();
                }
                yConsumed = pulled == Float.intBitsToFloat((int) (scaledDelta & 0xFFFFFFFFL)) ? y : pulled / scale;
            } else {
                yConsumed = 0.0F;
            }
        } else {
            yConsumed = 0.0F;
        }

        // The x value sits in the high 32 bits, with left taking negative x and right taking
        // positive x under the same rules as top and bottom.
        int xBits = (int) (delta >> 32);
        float x = Float.intBitsToFloat(xBits);
        float xConsumed;
        if (x != 0.0F) {
            if (EdgeEffects.isStretched(edgeEffectWrapper.left) && x < 0.0F) {
                float pulled = overScroll.pullLeft(scaledDelta);
                if (!EdgeEffects.isStretched(edgeEffectWrapper.left)) {
                    edgeEffectWrapper.getOrCreateLeft().finish();
                }
                xConsumed = pulled == Float.intBitsToFloat((int) (scaledDelta >> 32)) ? x : pulled / scale;
            } else if (EdgeEffects.isStretched(edgeEffectWrapper.right) && x > 0.0F) {
                float pulled = overScroll.pullRight(scaledDelta);
                if (!EdgeEffects.isStretched(edgeEffectWrapper.right)) {
                    edgeEffectWrapper.getOrCreateRight().finish();
                }
                xConsumed = pulled == Float.intBitsToFloat((int) (scaledDelta >> 32)) ? x : pulled / scale;
            } else {
                xConsumed = 0.0F;
            }
        } else {
            xConsumed = 0.0F;
        }

        // Repacks the edge-consumed x and y with x high and y low, matching the layout of delta.
        long overscrollConsumed = (long) Float.floatToRawIntBits(xConsumed) << 32 | Float.floatToRawIntBits(yConsumed) & 0xFFFFFFFFL;
        if (!Offset.isEqual(overscrollConsumed, 0L)) {
            overScroll.invalidate();
        }

        // Content sees only what the edges left. For example, with y = -10 and the top edge taking
        // -4, performScroll gets y = -6.
        long remaining = Offset.minus(delta, overscrollConsumed);
        ScrollState targetState = (ScrollState) context.owner;
        long consumedRaw = targetState.performScroll(targetState.scrollScope, remaining, targetState.scrollSource);
        long consumed = consumedRaw;
        long leftover = Offset.minus(remaining, consumed);

        // If the content moved while a nonzero remainder was offered and any edge is still
        // stretched, all edges are released together.
        if ((Float.intBitsToFloat((int) (remaining >> 32)) != 0.0F || Float.intBitsToFloat((int) (remaining & 0xFFFFFFFFL)) != 0.0F)
                && (Float.intBitsToFloat((int) (consumed >> 32)) != 0.0F || Float.intBitsToFloat((int) (consumed & 0xFFFFFFFFL)) != 0.0F)
                && (EdgeEffects.isStretched(edgeEffectWrapper.left) || EdgeEffects.isStretched(edgeEffectWrapper.top)
                        || EdgeEffects.isStretched(edgeEffectWrapper.right) || EdgeEffects.isStretched(edgeEffectWrapper.bottom))) {
            overScroll.releaseEdges();
        }

        boolean needsInvalidate = false;
        // Only source 1 lets leftover scroll stretch the edges, and leftovers within 0.5 either
        // way are ignored. Positive leftover pulls left or top, and negative pulls right or
        // bottom: leftover y = 3 pulls the top edge.
        if (currentSource == 1) {
            float leftoverX = Float.intBitsToFloat((int) (leftover >> 32));
            boolean pulledX;
            if (leftoverX > 0.5F) {
                overScroll.pullLeft(leftover);
                pulledX = true;
            } else if (leftoverX < -0.5F) {
                overScroll.pullRight(leftover);
                pulledX = true;
            } else {
                pulledX = false;
            }
            float leftoverY = Float.intBitsToFloat((int) (leftover & 0xFFFFFFFFL));
            boolean pulledY;
            if (leftoverY > 0.5F) {
                overScroll.pullTop(leftover);
                pulledY = true;
            } else if (leftoverY < -0.5F) {
                overScroll.pullBottom(leftover);
                pulledY = true;
            } else {
                pulledY = false;
            }
            needsInvalidate = pulledX || pulledY;
        }

        // Showing edges are matched against the direction of the original delta: left and top for
        // negative values, right and bottom for positive ones.
        if (!Offset.isEqual(remaining, 0L)) {
            boolean consumedEdge = false;
            if (EdgeEffects.isShowing(edgeEffectWrapper.left) && x < 0.0F) {
                EdgeEffect effect = edgeEffectWrapper.getOrCreateLeft();
                float adjustedDelta = x;
                // A ReleasingEdgeEffect adds up the movement and releases only once the absolute
                // total passes releaseThreshold; any other EdgeEffect releases at once. With a
                // threshold of 20, three steps of -8 release on the third.
                if (effect instanceof ReleasingEdgeEffect) {
                    ReleasingEdgeEffect overscrollEffect = (ReleasingEdgeEffect) effect;
                    overscrollEffect.pulledDistance += adjustedDelta;
                    if (Math.abs(overscrollEffect.pulledDistance) > overscrollEffect.releaseThreshold) {
                        overscrollEffect.onRelease();
                    }
                } else {
                    effect.onRelease();
                }
                // Whether the edge still shows after this step decides the invalidate further
                // down.
                consumedEdge = EdgeEffects.isShowing(edgeEffectWrapper.left);
            }

            if (EdgeEffects.isShowing(edgeEffectWrapper.right) && x > 0.0F) {
                EdgeEffect effect = edgeEffectWrapper.getOrCreateRight();
                float adjustedDelta = x;
                if (effect instanceof ReleasingEdgeEffect) {
                    ReleasingEdgeEffect overscrollEffect = (ReleasingEdgeEffect) effect;
                    overscrollEffect.pulledDistance += adjustedDelta;
                    if (Math.abs(overscrollEffect.pulledDistance) > overscrollEffect.releaseThreshold) {
                        overscrollEffect.onRelease();
                    }
                } else {
                    effect.onRelease();
                }
                consumedEdge = consumedEdge || EdgeEffects.isShowing(edgeEffectWrapper.right);
            }

            if (EdgeEffects.isShowing(edgeEffectWrapper.top) && y < 0.0F) {
                EdgeEffect effect = edgeEffectWrapper.getOrCreateTop();
                float adjustedDelta = y;
                if (effect instanceof ReleasingEdgeEffect) {
                    ReleasingEdgeEffect overscrollEffect = (ReleasingEdgeEffect) effect;
                    overscrollEffect.pulledDistance += adjustedDelta;
                    if (Math.abs(overscrollEffect.pulledDistance) > overscrollEffect.releaseThreshold) {
                        overscrollEffect.onRelease();
                    }
                } else {
                    effect.onRelease();
                }
                consumedEdge = consumedEdge || EdgeEffects.isShowing(edgeEffectWrapper.top);
            }

            if (EdgeEffects.isShowing(edgeEffectWrapper.bottom) && y > 0.0F) {
                EdgeEffect effect = edgeEffectWrapper.getOrCreateBottom();
                float adjustedDelta = y;
                if (effect instanceof ReleasingEdgeEffect) {
                    ReleasingEdgeEffect overscrollEffect = (ReleasingEdgeEffect) effect;
                    overscrollEffect.pulledDistance += adjustedDelta;
                    if (Math.abs(overscrollEffect.pulledDistance) > overscrollEffect.releaseThreshold) {
                        overscrollEffect.onRelease();
                    }
                } else {
                    effect.onRelease();
                }
                consumedEdge = consumedEdge || EdgeEffects.isShowing(edgeEffectWrapper.bottom);
            }

            needsInvalidate = needsInvalidate || consumedEdge;
        }

        if (needsInvalidate) {
            overScroll.invalidate();
        }

        // The result is the edge share plus the content's consumption. Leftover pulls and releases
        // are not counted in it.
        return Offset.plus(overscrollConsumed, consumed);
    }
}
