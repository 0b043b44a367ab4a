package cleanup

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.ProducerScope

/**
 * Stand-in for glide-compose's internal FlowTarget as the decompiled flow producer
 * (WallpaperDownloadJob) and its failure callback (DispatchCallback case 1) use it: the producer
 * scope it sends into and the last failure.
 */
class CleanupHolder : CustomTarget<Any>() {
    @JvmField var producerScope: ProducerScope<Any>? = null
    @JvmField var failure: Throwable? = null

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        producerScope?.trySend(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
