package app.worker;

/** Scheduling did not happen as asked; the message says what was done instead. */
public final class Failure extends ScheduleResult {
   public final String message;

   public Failure(String message) {
      this.message = message;
   }

   @Override
   public String toString() {
      return "Failure(" + this.message + ")";
   }
}
