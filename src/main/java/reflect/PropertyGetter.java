/*
 * A property view that is read with no arguments and can be used as a zero-argument function.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface PropertyGetter extends ExecutableMember, Function0 {
   Object get();
}
