/*
 * Retrofit interface for Bing wallpaper data: the daily HPImageArchive query and per-country,
 * per-language archive JSON files, either as a whole manifest or as one year's list. Each call is
 * a suspend function returning the raw Response, so the caller checks the HTTP status itself.
 */
package app.wallpaper.network;

import java.util.List;

import kotlin.coroutines.Continuation;

import me.eldevia.vanderwaals.network.dto.BingArchiveWallpaperDto;
import me.eldevia.vanderwaals.network.dto.BingWallpaperDto;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BingArchiveApi {
   /** Подставляет значения по умолчанию для аргументов, отмеченных битами mask. */
   static Object getDailyWallpaper$default(BingArchiveApi api, String format, int index, int count, String market, Continuation continuation, int mask, Object superMarker) {
      // A non-null superMarker marks a super call, which this helper refuses.
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDailyWallpaper");
      }
      // Bits 1, 2, 4 and 8 select format, index, count and market; e.g. mask 5 sends format "js"
      // and n=8 while keeping the given index and market.
      return api.getDailyWallpaper((mask & 1) != 0 ? "js" : format, (mask & 2) != 0 ? 0 : index, (mask & 4) != 0 ? 8 : count,
            (mask & 8) != 0 ? "en-US" : market, continuation);
   }

   /** Подставляет значения по умолчанию для аргументов, отмеченных битами mask. */
   static Object getArchiveManifest$default(BingArchiveApi api, String country, String language, Continuation continuation, int mask, Object superMarker) {
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArchiveManifest");
      }
      // Mask 3 fills in both, requesting US/en.json.
      return api.getArchiveManifest((mask & 1) != 0 ? "US" : country, (mask & 2) != 0 ? "en" : language, continuation);
   }

   @GET("HPImageArchive.aspx")
   Object getDailyWallpaper(@Query("format") String format, @Query("idx") int index, @Query("n") int count, @Query("mkt") String market, Continuation<? super Response<BingWallpaperDto>> continuation);

   /**
    * Country "US", language "en" and year 2020 resolve to US/en.2020.json relative to the base
    * URL.
    */
   @GET("{country}/{language}.{year}.json")
   Object getArchiveWallpapersForYear(@Path("country") String country, @Path("language") String language, @Path("year") int year, Continuation<? super Response<List<BingArchiveWallpaperDto>>> continuation);

   @GET("{country}/{language}.json")
   Object getArchiveManifest(@Path("country") String country, @Path("language") String language, Continuation<? super Response<List<BingArchiveWallpaperDto>>> continuation);
}
