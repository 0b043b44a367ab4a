package app.worker;

/** Scheduling threw; the message is the exception's. */
public final class Error extends ScheduleResult {
   public final String message;

   public Error(String message) {
      this.message = message;
   }

   @Override
   public String toString() {
      return "Error(" + this.message + ")";
   }
}
