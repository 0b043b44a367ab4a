package app.holder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import p.TimeOfDay;

import y5.DecodeStep;
import y5.LoadChain;

public final class ReferenceHolder {
    /**
     * Static placeholder chain typed on Object with one DecodeStep, so every holder shares this
     * single instance.
     */
    public static final LoadChain EMPTY_PROTOTYPE = new LoadChain(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new DecodeStep(Object.class, Object.class, Object.class,
                    Collections.EMPTY_LIST, new k6.ResultConverter(0), null)), null);

    public final TimeOfDay pool = new TimeOfDay(0);

    /**
     * Starts null and is swapped atomically, with no locking.
     */
    public final AtomicReference reference = new AtomicReference();


}
