package reflect;

import s7.c_2;

/**
 * get reads through the given receiver; reset returns nothing to the caller.
 */
public interface PropertyAccessor extends ExecutableMember, c_2 {
   Object get(Object receiver);

   void reset();
}
