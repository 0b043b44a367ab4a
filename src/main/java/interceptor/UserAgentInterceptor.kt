package interceptor

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app in the User-Agent of every request made through the shared client, unless the
 * request already carries one. Some hosts answer OkHttp's default agent with an error page.
 */
class UserAgentInterceptor : Interceptor {
    // Header values must be printable ASCII, so other characters of the device name are dropped.
    private val userAgent = "Vanderwaals/1.0 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})".filter { it in ' '..'~' }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("User-Agent") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("User-Agent", userAgent).build())
    }
}
