/*
 * Saves the locals of CleanupWorker.doWork across suspension points: the loop index, the counts,
 * the iterator, the current wallpaper and the preferences. invokeSuspend stores the result, flags
 * the resumption in resultState and re-enters doWork with this object.
 */
package app.worker;

import java.util.Iterator;

import me.eldevia.vanderwaals.data.entity.UserPreferences;
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;
import me.eldevia.vanderwaals.worker.CleanupWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CleanupContinuation extends ContinuationImpl {
   public int index;
   public int count;
   public int total;
   public Iterator iterator;
   public WallpaperMetadata wallpaper;
   public UserPreferences preferences;
   public Object result;
   /**
    * On resume only the sign bit is set; the low bits keep their earlier value.
    */
   public int resultState;
   public final CleanupWorker worker;

   public CleanupContinuation(CleanupWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended work
      this.resultState |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
