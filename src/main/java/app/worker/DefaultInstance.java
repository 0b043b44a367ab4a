/*
 * Single shared ScheduleResult value, created once in the static initializer and reached through
 * INSTANCE.
 */
package app.worker;

/** Scheduled as asked. */
public final class DefaultInstance extends ScheduleResult {
   public static final DefaultInstance INSTANCE;

   static {
      DefaultInstance instance = new DefaultInstance();
      INSTANCE = instance;
   }
}
