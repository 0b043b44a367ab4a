package app.worker;

import me.eldevia.vanderwaals.worker.WallpaperChangeWorker;

import coroutines.SuspendContinuation;

/**
 * State for WallpaperChangeWorker.doWork. Only the changed flag survives a suspension, alongside
 * the result.
 */
public final class WallpaperChangeResumeContinuation extends SuspendContinuation {
   public boolean changed;
   public Object result;
   public int resultState;
   public final WallpaperChangeWorker worker;

   public WallpaperChangeResumeContinuation(WallpaperChangeWorker worker, SuspendContinuation completion) {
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
