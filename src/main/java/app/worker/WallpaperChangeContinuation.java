/*
 * Holds the state of a suspended WallpaperChangeWorker.changeWallpaper call between suspension
 * points. This covers its flags, the history entry, the current, next and candidate wallpapers,
 * the files and the attempt count. On resume it records the result, sets the sign bit of
 * resultState to mark the resumption, and re-enters changeWallpaper with itself.
 */
package app.worker;

import java.io.File;

import me.eldevia.vanderwaals.data.entity.WallpaperHistory;
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WallpaperChangeContinuation extends ContinuationImpl {
   public boolean changed;
   public boolean applied;
   public boolean skipped;
   public WallpaperHistory history;
   public WallpaperMetadata current;
   public WallpaperMetadata next;
   public WallpaperMetadata candidate;
   public File file;
   public WallpaperMetadata selected;
   public File cachedFile;
   public int attempt;
   public Object result;
   public int resultState;
   public final WallpaperChangeWorker worker;

   public WallpaperChangeContinuation(WallpaperChangeWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended work
      this.resultState |= Integer.MIN_VALUE;
      return this.worker.changeWallpaper(this);
   }
}
