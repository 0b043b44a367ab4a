/*
 * Resumes a suspended WallpaperChangeWorker.applyLabel call. Its fields keep the name, category,
 * wallpaper, history entry, index and applied flag between suspension points. invokeSuspend saves
 * the result, sets the sign bit of resultState, and calls applyLabel again with null as the first
 * argument and this object as the continuation.
 */
package app.worker;

import me.eldevia.vanderwaals.data.entity.WallpaperHistory;
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WallpaperChangeLabelContinuation extends ContinuationImpl {
   public String name;
   public String category;
   public Object value;
   public Object item;
   public WallpaperMetadata wallpaper;
   public WallpaperHistory history;
   public int index;
   public boolean applied;
   public Object result;
   public int resultState;
   public final WallpaperChangeWorker worker;

   public WallpaperChangeLabelContinuation(WallpaperChangeWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended work
      this.resultState |= Integer.MIN_VALUE;
      return this.worker.applyLabel(null, this);
   }
}
