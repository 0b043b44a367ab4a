/*
 * Holds a suspended WallpaperChangeWorker.doWork call together with its changed flag. On resume it
 * saves the result, sets the sign bit of resultState, and calls doWork again with this
 * continuation.
 */
package app.worker;

import me.eldevia.vanderwaals.worker.WallpaperChangeWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WallpaperChangeResumeContinuation extends ContinuationImpl {
   public boolean changed;
   public Object result;
   public int resultState;
   public final WallpaperChangeWorker worker;

   public WallpaperChangeResumeContinuation(WallpaperChangeWorker worker, ContinuationImpl completion) {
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
