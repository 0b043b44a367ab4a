/*
 * Contract for a fling strategy: an enabled flag, direction checks that by default allow both
 * ways, a snap-distance mapping, and a suspending performFling run under a mutate priority.
 */
package app.scroll;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface FlingBehavior {

    boolean isEnabled();

    default boolean canScrollForward() {
        return true;
    }

    default boolean canScrollBackward() {
        return true;
    }

    float snapDistance(float distance);

    Object performFling(MutatePriority arg0, Function2 arg1, ContinuationImpl arg2);
}
