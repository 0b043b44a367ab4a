/*
 * A reflective view of a callable member that reports its parameters, type parameters, return
 * type, visibility and modifiers, and can invoke it positionally or through an argument map.
 */
package reflect;

import java.util.List;
import java.util.Map;

public interface CallableMember extends kotlin.reflect.KAnnotatedElement {
   java.util.List getParameters();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   Object call(Object... args);

   Object callBy(Map args);

   List getTypeParameters();

   kotlin.reflect.KType getReturnType();

   Visibility getVisibility();
}
