package material;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for material3's slider state as its drag-stopped handler reads it: the block run when a
 * drag ends (SliderState's internal gesture-end action).
 */
public final class DragState {
    public Function0 onDragFinished;
}
