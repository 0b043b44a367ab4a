/*
 * Retrofit interface for one suspend HPImageArchive call returning the raw Response, plus a helper
 * that fills omitted arguments from a bit mask.
 */
package app.wallpaper.network;

import kotlin.coroutines.Continuation;

import me.eldevia.vanderwaals.network.dto.BingWallpaperDto;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BingWallpaperApi {
   /** Подставляет значения по умолчанию для аргументов, отмеченных битами mask. */
   static Object getWallpapers$default(BingWallpaperApi api, String format, int index, int count, String market, Continuation continuation, int mask, Object superMarker) {
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWallpapers");
      }
      // Unlike the archive API, count defaults to 1: mask 15 asks for one image with format js,
      // idx 0 and mkt en-US.
      return api.getWallpapers((mask & 1) != 0 ? "js" : format, (mask & 2) != 0 ? 0 : index, (mask & 4) != 0 ? 1 : count,
            (mask & 8) != 0 ? "en-US" : market, continuation);
   }

   @GET("HPImageArchive.aspx")
   Object getWallpapers(@Query("format") String format, @Query("idx") int index, @Query("n") int count, @Query("mkt") String market, Continuation<? super Response<BingWallpaperDto>> continuation);
}
