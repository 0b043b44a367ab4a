package reflect;

import s7.a_2;

/**
 * get() takes no receiver, unlike PropertyAccessor.get(Object receiver).
 */
public interface PropertyGetter extends ExecutableMember, a_2 {
   Object get();
}
