/*
 * Joins PropertyAccessor and ExecutableMember without adding any members of its own.
 */
package reflect;

public interface MutableProperty extends PropertyAccessor, ExecutableMember {
}
