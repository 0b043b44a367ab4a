package reflect;

import java.util.List;
import java.util.Map;

/**
 * Marker combinations of callable metadata; call takes positional arguments, callBy takes a map.
 */
public interface CallableMember extends WallpaperTarget {
   java.util.List getParameters();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   Object call(Object... args);

   Object callBy(Map args);

   List getTypeParameters();

   ReflectType getReturnType();

   Visibility getVisibility();
}
