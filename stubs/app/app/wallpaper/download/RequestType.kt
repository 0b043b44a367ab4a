package app.wallpaper.download

import cleanup.CleanupHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.channels.ProducerScope

/**
 * Stand-ins for glide-compose internals as the decompiled flow producer (WallpaperDownloadJob)
 * uses them: the decode type of a request (RequestType) and the listener that reports the
 * request's outcome into the producer (SuccessCallback; its failure goes to [onFailure]).
 */
enum class RequestType { Drawable, Bitmap, Gif }

class SuccessCallback(
    @JvmField val producerScope: ProducerScope<Any>,
    @JvmField val onFailure: (Any?) -> Any?,
) : RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        onFailure(e)
        return false
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
}
