/*
 * Retrofit interface for three manifest JSON files (full, lite and v2) at fixed paths relative to
 * the base URL. Each file has a conditional GET sending If-Modified-Since, an unconditional GET
 * and a DELETE. All are suspend calls returning the raw Response, so the caller can tell a 304 or
 * an error from a parsed ManifestDto.
 */
package app.wallpaper.network;

import kotlin.coroutines.Continuation;

import me.eldevia.vanderwaals.network.dto.ManifestDto;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ManifestApi {
   /**
    * Скачивает bing_manifest_full.json с условным заголовком If-Modified-Since.
    */
   @GET("app/src/main/assets/bing_manifest_full.json")
   Object fetchFullManifest(@Header("If-Modified-Since") String ifModifiedSince, Continuation<? super Response<ManifestDto>> continuation);

   /**
    * DELETE replies are read as Response<Void>, so success must be judged from the status code
    * alone.
    */
   @DELETE("app/src/main/assets/bing_manifest_full.json")
   Object deleteFullManifest(Continuation<? super Response<Void>> continuation);

   /**
    * Скачивает bing_manifest_lite.json.
    */
   @GET("app/src/main/assets/bing_manifest_lite.json")
   Object fetchLiteManifest(Continuation<? super Response<ManifestDto>> continuation);

   /**
    * Same file as fetchLiteManifest; passing null for ifModifiedSince makes Retrofit leave the
    * header out, turning this into a plain GET.
    */
   @GET("app/src/main/assets/bing_manifest_lite.json")
   Object fetchLiteManifestIfModified(@Header("If-Modified-Since") String ifModifiedSince, Continuation<? super Response<ManifestDto>> continuation);

   @DELETE("app/src/main/assets/bing_manifest_lite.json")
   Object deleteLiteManifest(Continuation<? super Response<Void>> continuation);

   /**
    * Получает manifest_v2.json с условным заголовком If-Modified-Since.
    */
   @GET("app/src/main/assets/manifest_v2.json")
   Object fetchManifestV2IfModified(@Header("If-Modified-Since") String ifModifiedSince, Continuation<? super Response<ManifestDto>> continuation);

   /**
    * Скачивает bing_manifest_full.json без условного заголовка.
    */
   @GET("app/src/main/assets/bing_manifest_full.json")
   Object fetchFullManifestUnconditionally(Continuation<? super Response<ManifestDto>> continuation);

   /**
    * Скачивает manifest_v2.json без условного заголовка.
    */
   @GET("app/src/main/assets/manifest_v2.json")
   Object fetchManifestV2(Continuation<? super Response<ManifestDto>> continuation);

   @DELETE("app/src/main/assets/manifest_v2.json")
   Object deleteManifestV2(Continuation<? super Response<Void>> continuation);
}
