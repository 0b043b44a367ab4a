/*
 * Holds the locals of WallpaperMonitorService.processWallpaper while it is suspended: a string,
 * two metadata values and a boolean flag. When the coroutine resumes, invokeSuspend records the
 * result and calls the static processWallpaper again with the service and this object, so the
 * method continues from the state saved here.
 */
package app.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;
import me.eldevia.vanderwaals.service.WallpaperMonitorService;

/** Suspension state of {@link WallpaperMonitorService#processWallpaper}. */
public final class WallpaperMonitorFlagContinuation extends ContinuationImpl {
   public String savedString;
   public WallpaperMetadata savedMetadata;
   public WallpaperMetadata savedMetadata2;
   public boolean flag;
   public Object result;
   public int resumeState;
   public final WallpaperMonitorService service;

   public WallpaperMonitorFlagContinuation(WallpaperMonitorService service, ContinuationImpl continuation) {
      super(continuation);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit keeps the low bits of resumeState intact, so the saved resume point
      // survives re-entry.
      this.resumeState |= Integer.MIN_VALUE;
      return WallpaperMonitorService.processWallpaper(this.service, null, this);
   }
}
