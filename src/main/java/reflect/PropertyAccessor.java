/*
 * A property view that is read through one receiver argument and can be used as a one-argument
 * function.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyAccessor extends ExecutableMember, Function1 {
   Object get(Object receiver);

   void reset();
}
