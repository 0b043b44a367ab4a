/*
 * Adapts one FlowCollector to three uses by kind. Kind 0 hands each DownloadProgress to a
 * DownloadProgressCollector for the view model, and kind 1 passes the number as a Float to the
 * owner's d.h. Any other kind stores the value in the ObjectRef and then throws h8.a_2, which ends
 * the collection.
 */
package app.initialization

import c2.v1_2

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref
import app.wallpaper.network.DownloadProgress

class ProgressCollector(
    val owner: Any,
    val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> DownloadProgressCollector(owner as InitializationViewModel).emit(value as DownloadProgress)
            1 -> (owner as v1_2).d.h((value as Number).toFloat())
            else -> {
                (owner as Ref.ObjectRef<Any?>).element = value
                throw h8.a_2(this)
            }
        }
    }
}
