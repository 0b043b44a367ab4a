/*
 * Packs several small callbacks into one Function1, with kind choosing the branch. The receiver
 * and argument are captured at construction, and the value passed to invoke is cast differently in
 * each branch. Kinds 0 to 5 return Unit after removing a pending entry, forwarding a fling speed,
 * consuming a scroll, draining an accumulator, or placing a layout at a drag or swipe offset. Any
 * other kind attaches insets listeners to a view and returns a DisposeAction over the same holder
 * and view. A kind that does not match the captured objects fails with ClassCastException at its
 * first cast.
 */
package app.scroll;

import android.view.View;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.ViewCompat;
import app.activityresult.FloatConsumer;
import app.common.PaintHolder;
import app.effect.DisposeAction;
import app.geometry.Offset;
import app.layout.DragState;
import app.layout.InsetsHolder;
import app.layout.InsetsListener;
import app.layout.SwipeState;
import app.placement.Anchor;
import app.placement.NodeLayout;
import app.view.InsetsAnimationCallback;
import app.view.InsetsSupport;
import app.view.InsetsSupports;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 through 5 have their own cases, and every other value
     * falls through to the insets branch.
     */
    public final int kind;
    public final Object argument;
    public final Object receiver;

    public ActionRunner(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            // Removes the captured progress entry from the holder's pending collection, whatever
            // Throwable is passed in.
            case 0:
                PaintHolder holder = (PaintHolder) receiver;
                DownloadProgress progress = (DownloadProgress) argument;
                Throwable cause = (Throwable) arg;
                holder.pending.remove(progress);
                return unit;
            case 1:
                FloatConsumer consumer = (FloatConsumer) receiver;
                ChildSlot slot = (ChildSlot) argument;
                long point = ((Velocity) arg).packedValue;
                // Reversal flips both axes of the packed velocity before an axis is picked, so y =
                // 300 becomes y = -300.
                float direction = slot.reverseDirection ? -1.0F : 1.0F;
                long velocity = Offset.times(direction, point);
                ScrollScopeStub scopeStub = ScrollScopeStubs.INSTANCE;
                // A vertical slot reads the low 32 bits, a horizontal one the high 32 bits.
                float speed = Float.intBitsToFloat((int) ((slot.orientation == Orientation.Vertical) ? (velocity & 0xFFFFFFFFL) : (velocity >> 32)));
                // Only the single axis value reaches the sink, and the cross-axis component is
                // dropped.
                consumer.sink.accept(speed);
                return unit;
            case 2:
                ScrollConsumer consumer2 = (ScrollConsumer) receiver;
                long velocity2 = ((Velocity) arg).packedValue;
                ScrollState state = (ScrollState) argument;
                // A horizontal state selects axis 1 and anything else selects axis 2. Both arms of
                // the conditional project onto that axis, so the projection follows the
                // orientation alone, while the consume call always uses source 1.
                int source = (state.orientation == Orientation.Horizontal) ? 1 : 2;
                consumer2.consumeScroll(1, source == 1 ? Offset.projectAxis(1, velocity2) : Offset.projectAxis(source, velocity2));
                return unit;
            case 3:
                Accumulator accumulator = (Accumulator) receiver;
                Function1 callback = (Function1) argument;
                ((Long) arg).longValue();
                // Reads the accumulated delta and zeroes it before calling back, so anything added
                // during the callback starts from zero and is not reported twice.
                float delta = accumulator.pending;
                accumulator.pending = 0.0F;
                callback.invoke(delta);
                return unit;
            case 4:
                DragState state2 = (DragState) receiver;
                Anchor anchor = (Anchor) argument;
                NodeLayout layout = (NodeLayout) arg;
                // Offsets are converted to pixels by the layout itself. The relative flag chooses
                // placeRelative; otherwise place is called with a trailing 0.
                if (state2.relative) {
                    NodeLayout.placeRelative(layout, anchor, layout.toPx(state2.offsetX), layout.toPx(state2.offsetY));
                } else {
                    layout.place(anchor, layout.toPx(state2.offsetX), layout.toPx(state2.offsetY), 0.0F);
                }
                return unit;
            case 5:
                SwipeState state3 = (SwipeState) receiver;
                Anchor anchor2 = (Anchor) argument;
                NodeLayout layout2 = (NodeLayout) arg;
                // Same placement as the drag case, driven by the swipe state's own flag and
                // offsets.
                if (state3.relative) {
                    NodeLayout.placeRelative(layout2, anchor2, layout2.toPx(state3.offsetX), layout2.toPx(state3.offsetY));
                } else {
                    layout2.place(anchor2, layout2.toPx(state3.offsetX), layout2.toPx(state3.offsetY), 0.0F);
                }
                return unit;
            default:
                InsetsHolder holder2 = (InsetsHolder) receiver;
                View view = (View) argument;
                DisposableEffectScope effectScope = (DisposableEffectScope) arg;
                InsetsListener listener = holder2.insetsListener;
                // Only the first attachment installs the listeners on the view.
                if (holder2.attachCount == 0) {
                    InsetsSupport support = InsetsSupports.INSTANCE;
                    ViewCompat.setOnApplyWindowInsetsListener(view, listener);
                    // Insets are requested here only for a view that is already attached, so a
                    // detached view gets no request at this point.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener);
                    // A null listener installs a null animation callback rather than a wrapper.
                    view.setWindowInsetsAnimationCallback(listener != null ? new InsetsAnimationCallback(listener) : null);
                }
                // Every attachment is counted, but only the first one installed listeners. The
                // DisposeAction of kind 10 receives this holder and view for the matching
                // teardown.
                holder2.attachCount++;
                return new DisposeAction(10, holder2, view);
        }
    }
}
