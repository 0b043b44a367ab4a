package app.worker;

import common.CoroutineUtils;

public final class DefaultInstance extends CoroutineUtils {
   /**
    * Single shared instance, created once when the class initializes.
    */
   public static final DefaultInstance INSTANCE;

   static {
      DefaultInstance instance = new DefaultInstance();
      INSTANCE = instance;
   }
}
