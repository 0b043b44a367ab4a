@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import app.photocache.WallpaperRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * A merged FlowCollector lambda; [d] selects the body:
 * 0 (p_2 kind 0): passes on the tables of [f] that an invalidation names, when it names any;
 * 1 (p_2 kind 3, takeWhile): passes values on to [f] while the predicate [e] holds, then aborts;
 * 4 (k0 kind 11, SharingStarted.Lazily): emits START to [f] at the first count above zero, [e]
 *   recording that it started;
 * 5 (k0's else kind): hands each interaction to the ripple node [e] with the scope [f];
 * 7 (p_2 kind 7, WallpaperRepositoryImpl.observeMetadataFlow's map): passes on to [e] the rows whose
 *   image the repository [f] still caches.
 * app.flow.FirstValueContinuation resumes it through [a].
 */
class o_2(private val d: Int, private val e: Any?, private val f: Any?) : FlowCollector<Any?> {
    constructor(e: Any?, f: Any?, d: Int) : this(d, e, f)

    override suspend fun emit(value: Any?) {
        when (d) {
            0 -> {
                val invalidated = value as Set<String>
                val tables = (f as Array<String>).filter { it in invalidated }.toSet()
                if (tables.isNotEmpty()) {
                    (e as FlowCollector<Any?>).emit(tables)
                }
            }
            1 -> {
                // The first value the predicate rejects ends the collection; p_2 catches the abort.
                if ((e as suspend (Any?) -> Boolean).invoke(value)) {
                    (f as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                val started = e as Ref.ObjectRef<Any?>
                if ((value as Int) > 0 && started.element == null) {
                    started.element = true
                    (f as FlowCollector<Any?>).emit(SharingCommand.START)
                }
            }
            5 -> (e as n0.a_2).b(value, f as CoroutineScope)
            7 -> {
                val repository = f as WallpaperRepositoryImpl
                (e as FlowCollector<Any?>).emit(
                    (value as List<WallpaperMetadata>).filter { repository.cacheFileFor(it).exists() }
                )
            }
        }
    }

    suspend fun a(value: Any?) = emit(value)
}
