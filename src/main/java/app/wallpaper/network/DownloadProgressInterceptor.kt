package app.wallpaper.network

import callback.ProgressCallback
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that reports how far the catalog download has come. Responses for the
 * manifest files are given a [ProgressResponseBody], which feeds [callback] as the body is read;
 * other responses (images, Bing's answer) pass through untouched, so they don't move the catalog
 * progress bar.
 */
class DownloadProgressInterceptor(private val callback: ProgressCallback) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val path = chain.request().url.encodedPath
        if (!path.endsWith(".json") || !path.contains("manifest")) {
            return response
        }
        // A 304 has no body to read, and an error body is not catalog data.
        if (!response.isSuccessful) {
            return response
        }
        val length = response.header("Content-Length")?.toLongOrNull() ?: body.contentLength()
        return response.newBuilder()
            .body(ProgressResponseBody(body, length, callback))
            .build()
    }
}
