/*
 * A Flow that can also return its current value right away.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;

public interface ValueFlow extends Flow {

    Object getValue();
}
