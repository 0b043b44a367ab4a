/*
 * The four visibility levels returned by CallableMember.getVisibility.
 */
package reflect;

public enum Visibility {
   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE;
}
