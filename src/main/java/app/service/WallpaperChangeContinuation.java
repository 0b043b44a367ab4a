/*
 * Holds the locals and the resume point of WallpaperChangeService.processCurrentWallpaper while it
 * is suspended, with a string and two metadata values kept in public fields. When the coroutine
 * resumes, invokeSuspend stores the incoming result and re-enters that same method with this
 * object, so the method reads its saved state back from here.
 */
package app.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;
import me.eldevia.vanderwaals.service.WallpaperChangeService;

/** Suspension state of {@link WallpaperChangeService#processCurrentWallpaper}. */
public final class WallpaperChangeContinuation extends ContinuationImpl {
   public String savedString;
   public WallpaperMetadata savedMetadata;
   public WallpaperMetadata savedMetadata2;
   public Object result;
   public int resumeState;
   public final WallpaperChangeService service;

   public WallpaperChangeContinuation(WallpaperChangeService service, ContinuationImpl continuation) {
      super(continuation);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the low bits of resumeState untouched and marks this object as
      // resuming before the method is re-entered.
      this.resumeState |= Integer.MIN_VALUE;
      int counter = WallpaperChangeService.counter;
      return this.service.processCurrentWallpaper(this);
   }
}
