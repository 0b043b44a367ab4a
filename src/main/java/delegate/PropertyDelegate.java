package delegate;

import reflect.i;

/**
 * Returns the value for property, read through thisRef.
 */
public interface PropertyDelegate {
    Object getValue(Object thisRef, i property);
}
