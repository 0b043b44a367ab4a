package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import app.context.CoroutineContextKey;
import kotlinx.coroutines.flow.Flow;

public interface FusibleFlow extends Flow {
    /**
     * Applies context, capacity and overflow settings to this flow in one call.
     */
    Flow fuse(CoroutineContextKey context, int capacity, BufferOverflow onBufferOverflow);
}
