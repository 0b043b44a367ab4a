package app.worker;

/**
 * What LocalDataSource.schedule and scheduleForMode report: DefaultInstance when the change is
 * scheduled as asked, Failure when it is scheduled in a weaker form or not at all (its message is
 * shown to the user as is), Error when scheduling threw.
 */
public abstract class ScheduleResult {
   protected ScheduleResult() {
   }
}
