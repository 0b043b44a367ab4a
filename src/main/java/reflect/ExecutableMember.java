/*
 * A subtype of CallableMember that adds no members; the property views build on it.
 */
package reflect;

public interface ExecutableMember extends CallableMember {
}
