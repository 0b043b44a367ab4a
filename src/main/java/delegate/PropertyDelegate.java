/*
 * Declares one getter that returns a property's value from its owning object and its KProperty.
 */
package delegate;

import kotlin.reflect.KProperty;

public interface PropertyDelegate {
    Object getValue(Object thisRef, KProperty property);
}
