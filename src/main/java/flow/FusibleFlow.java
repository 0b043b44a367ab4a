package flow;

import app.channel.BufferOverflow;
import app.context.CoroutineContextKey;
import app.flow.Flow;

public interface FusibleFlow extends Flow {
    /**
     * Applies context, capacity and overflow settings to this flow in one call.
     */
    Flow fuse(CoroutineContextKey context, int capacity, BufferOverflow onBufferOverflow);
}
