/*
 * Adapts one untyped target object to many unrelated callback and helper interfaces, such as a
 * loader factory, a stream-to-file encoder, a byte reader over an InputStream, menu hover hooks, a
 * profile-install result sink and a refresh dispatcher. Each constructor stores a particular
 * object in target together with a kind number, and each method casts target to the single type it
 * needs. The caller must therefore build the instance with the constructor that matches the
 * methods it will call; a mismatch fails with a cast exception. Apart from target, only kind
 * affects behaviour, and only in createHandler and toString.
 */
package app.core.misc

import android.content.Context
import android.graphics.Region
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.emoji2.text.EmojiCompat
import cache.Cache22
import collection.LongBuffer
import collectionerrors.IndexErrors
import com.bumptech.glide.i
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.Util
import app.dispatch2.DispatchLambdaAlt
import c0.q_2
import common.ResourceRef
import diskcache.EntryKey
import diskcache.EntryStore
import diskcache.ResourceResult
import emojisupport.ViewModelDependencies
import emojiview.KeyListenerWrapper
import emojiview.RegistrationState
import checks.Preconditions
import httploader.HttpLoader
import imageheader.ByteReader
import imageheader.EndOfStream
import layout.DepthSortedSet
import layout.NodeDepthComparator
import layout.ViewNode
import lazylayout.ResultValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import lazylist.ListScrollState
import lazylist.ResolvedValue
import lifecycle.RefreshListener
import loader.CacheBackedLoader
import loader.HeaderBuilder
import loader.Loader
import loader.LoaderCache
import loader.LoaderFactory
import loader.LoaderRegistry
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import app.popup.MenuItemClickRunnable
import app.popup.MenuDispatcher
import app.popup.PopupItem
import app.popup.TimeOfDay
import menu.PresenterCallback
import app.popup.MessageCallback
import androidx.core.util.Preconditions as Checks
import profile.ResultCallback
import request.Refreshable
import snapshot.Tokens
import splash.ModernSplashController
import textfilter.FilterHelper
import app.callbacks.DispatchingFunction1
import ui.Owner
import ui.SplashController
import units.Wrapped
import widget.EmojiEditText
import widget.HoverListener
import widget.OverflowPresenter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

 /**
  * target is the object every method works on, and kind selects the branch in createHandler and
  * toString; nothing checks that the two agree.
  */
 class DownloadProgress(@JvmField var target: Any?, @JvmField val kind: Int) : LoaderFactory, Encoder<Any>, ByteReader, HoverListener, ResultCallback, PresenterCallback, RefreshListener {
    /**
     * Leaves target null, and the Char only picks this overload, so any method that casts target
     * will throw.
     */
    public constructor(kind: Int, c: Char) : this(null, kind)

     fun notifyVisibility(view: View, a: Int, b: Boolean) {
         (target as AutofillManager).notifyViewVisibilityChanged(view, a, b)
    }

     fun removeNode(node: ViewNode): Boolean {
        // Fails the precondition for a node that is not attached before the set is touched;
        // addNode applies the same rule.
        if (!node.isAttached()) Preconditions.fail("DepthSortedSet.remove called on an unattached node")
        return (target as DepthSortedSet).remove(node)
    }

     /**
      * Returns one scheduled prefetch handle per (index, packed value) pair that state.lineItems
      * yields for index, or an empty list when no state is available yet; every handle shares the
      * same IntRef, which starts at 1.
      */
     fun buildItems(index: Int): ArrayList<Any?> {
        val items = ArrayList<Any?>()
        val rr = target as ResourceRef
        // Reads the layout without recording snapshot reads
        val trace = Tokens.current()
        val idx = trace?.let { it.current() }
        val prev = Tokens.enter(trace)
        try {
            // Uses the cached value when one exists; otherwise it reads lazyState.
            val state: q_2? = if (rr.hasCached) rr.cached else rr.lazyState.value as q_2?
            if (state == null) return items
            val provider = Ref.IntRef()
            provider.element = 1
            val list = state.lineItems.invoke(index) as List<*>
            for (internalId in list) {
                val p = internalId as Pair<*, *>
                items.add(rr.prefetchState.schedule((p.first as Number).toInt(), (p.second as Wrapped).packed, false, DispatchLambdaAlt(null, provider, list, index, state)))
            }
        } finally {
            // Runs in finally, so the early return for a null state still restores the previous
            // read-tracking state.
            Tokens.exit(trace, prev, idx)
        }
        return items
    }

     /**
      * Does nothing when the state already matches. Otherwise any pending init callback is
      * unregistered before the flag flips, and enabling reapplies EmojiCompat's current load state
      * to the view.
      */
     fun setRegistered(registered: Boolean) {
        val state: RegistrationState = ((target as ViewModelDependencies).helper as FilterHelper).registration as RegistrationState
        if (state.enabled == registered) return
        if (state.initCallback != null) {
            val registry = EmojiCompat.get()
            val cb = state.initCallback
            Checks.checkNotNull(cb, "initCallback cannot be null")
            // Removed under the registry's write lock.
            registry.unregisterInitCallback(cb!!)
        }
        state.enabled = registered
        if (registered) RegistrationState.applyState(state.view, EmojiCompat.get().loadState)
    }

     /**
      * Clears every pending message, looks up the item's position by identity, and posts a click
      * runnable 200 ms later with item as its token. With three items and a match at index 2, next
      * is null. If nothing matches, nothing is posted, but the queue has still been cleared.
      */
     override fun scheduleDispatch(item: MenuDispatcher, a: MenuItem) {
        val owner = target as TimeOfDay
        val handler: Handler = owner.handler
        handler.removeCallbacksAndMessages(null)
        val items = owner.items
        var idx = -1
        for (i in 0..<items.size) {
            if (item === (items[i] as MessageCallback).adapter) {
                idx = i
               break
            }
        }
        if (idx == -1) return
        val next = if (idx + 1 < items.size) items[idx + 1] as MessageCallback else null
        val now = SystemClock.uptimeMillis()
        // Using item as the token lets cancelPending remove just this post.
        handler.postAtTime(MenuItemClickRunnable(this,next,a,item), item, now + 200L)
    }

     /**
      * Kind 7 expects a LoaderCache target. Every other kind wraps a DownloadProgress target in an
      * HttpLoader, which the (Byte, 11) constructor provides.
      */
     override fun createHandler(registry: LoaderRegistry): Loader {
        if (kind != 7) {
            val dp: DownloadProgress = target as DownloadProgress
            return HttpLoader(dp)
        } else {
            val cache: LoaderCache = target as LoaderCache
            return CacheBackedLoader(cache, 1)
        }
    }

     override fun notifyChanged(a: MenuDispatcher, b: Boolean) {
        // A popup item first makes its root menu notify with false, and then the change reaches
        // the callback if one is set.
        if (a is PopupItem) a.parentMenu.rootMenu().notifyChanged(false)
        val tracker: OverflowPresenter = target as OverflowPresenter
        val obs = tracker.callback
        if (obs != null) obs.notifyChanged(a,b )
    }

     /**
      * Joins two single-byte reads big-endian into a 16-bit value: 0x12 then 0x34 gives 0x1234,
      * which is 4660. It throws EndOfStream if either byte is missing.
      */
     override fun readInt(): Int {
        val hi = readShort().toInt()
        val lo = readShort().toInt()
        return (hi shl 8) or lo
    }

     /**
      * The presenter's own menu is never reported as contained. Other items must be PopupItems,
      * and the callback decides; without a callback the result is false.
      */
     override fun containsItem(item: MenuDispatcher): Boolean {
        val state = target as OverflowPresenter
        if (item === state.menu) {
            return false
        }
        (item as PopupItem).item
        val filter = state.callback
        return filter?.containsItem(item) ?: false
    }

     override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

     /**
      * Maps the code to its tag name, and unknown codes such as 9 get an empty tag. Codes 6, 7 and
      * 8 are logged as errors with ex as the throwable, and the rest at debug. The code is then
      * passed to the receiver.
      */
     override fun onResult(code: Int, ex: Any?) {
        val tag = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (code) {
            6, 7, 8 -> Log.e("ProfileInstaller", tag, ex as Throwable?)
            else -> Log.d("ProfileInstaller", tag)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

     /**
      * Copies the whole stream into file through a 64 KiB buffer borrowed from the pool. It
      * returns true on success and false on an IOException. The finally block closes the output on
      * every path and always returns the buffer to the pool; the input stream is not closed here.
      */
     override fun encode(data: Any, file: File, options: Options): Boolean {
        val inputStream = data as InputStream
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var os: OutputStream? = null
        try {
            val fos = FileOutputStream(file)
            os = fos
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) break
                fos.write(buffer, 0, read)
            }
            fos.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            try {
                os?.close()
            } catch (ignored: IOException) {
            }
            arrayPool.put(buffer)
        }
    }

     /**
      * Removes only the messages posted with item as the token, which matches the postAtTime call
      * in scheduleDispatch.
      */
     override fun cancelPending(item: MenuDispatcher, menuItem: MenuItem) {
        val owner = target as TimeOfDay
        owner.handler.removeCallbacksAndMessages(item)
    }

     /**
      * Returns one unsigned byte from 0 to 255, not a two-byte value, and throws EndOfStream at
      * the end of input.
      */
     override fun readShort(): Short {
        val input = target as InputStream
        val b = input.read()
        if (b == -1) throw EndOfStream()
        return b.toShort()
    }

     /**
      * Keeps reading until length bytes arrive or the stream ends, and a short stream returns a
      * partial count: asking for 10 with 4 left gives 4. It throws only when nothing was read and
      * end was hit. A length of 0 returns 0 without reading.
      */
     override fun readFully(length: Int, data: ByteArray): Int {
        var totalRead = 0
        var lastRead = 0
        while (totalRead < length) {
            val readNow = (target as InputStream).read(data, totalRead, length - totalRead)
            lastRead = readNow
            if (readNow == -1) break
            totalRead += readNow
        }
        if (totalRead == 0 && lastRead == -1) throw EndOfStream()
        return totalRead
    }

     fun addNode(node: ViewNode) {
        if (!node.isAttached()) Preconditions.fail("DepthSortedSet.add called on an unattached node")
        (target as DepthSortedSet).add(node)
    }

     /**
      * Collecting a StateFlow never completes on its own, so this suspends until it is cancelled.
      */
     suspend fun collectFlow(collector: FlowCollector<Any?>) {
        val target = target as MutableStateFlow<*>
        target.collect(collector)
    }

     /**
      * A negative n skips nothing. When skip makes no progress, one byte is read to tell the end
      * of the stream from a stall: with n = 5, a skip of 0 followed by a successful read counts 1.
      * It returns how many bytes were actually passed.
      */
     override fun skip(n: Long): Long {
        val input = target as InputStream
        if (n < 0) return 0
        var remaining = n
        while (remaining > 0) {
            var skipped = input.skip(remaining)
            if (skipped <= 0) {
                if (input.read() == -1) break
                skipped = 1
            }
            remaining -= skipped
        }
        return n - remaining
    }

     /**
      * Kind 5 prints the DepthSortedSet, which the (Byte, Int) constructor creates for any kind it
      * does not list.
      */
     override fun toString(): String {
        return if (kind != 5) {
            super.toString()
        } else {
            (target as DepthSortedSet).toString()
        }
    }

     fun loadResource(): ResourceResult? {
        val token = target as i
        val pool = token.g as EntryStore
        // The token call and the key lookup both run while the store's lock is held.
        val result = synchronized(pool) {
            token.b(true)
            val key = (token.e as EntryKey).value
            pool.lookup(key)
        }
        if (result != null) {
            return ResourceResult(result)
        } else {
            return null
        }
    }

     /**
      * NumberKeyListeners, listeners that are already wrapped, and null all come back unchanged;
      * any other listener gets wrapped.
      */
     fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        if (!(listener is NumberKeyListener)) {
            if (listener is KeyListenerWrapper) return listener
            else if (listener != null && listener !is NumberKeyListener) return KeyListenerWrapper(listener)
            else return listener
        } else return listener
    }

     override fun dispatchRefresh() {
        val data = target as Set<*>
        // Iterates over a copy, so a refresh may add to or remove from the set without breaking
        // the loop.
        val snapshot = Util.getSnapshot(data)
        for (i in snapshot) {
            (i as Refreshable).refresh()
        }
    }

     /**
      * Increments the counter at each listed index in one compare-and-set retry loop, so
      * concurrent updates are not lost. With [0,2,5] and ids {1} the result is [0,3,5]. Ids
      * outside the array are ignored, and an empty set leaves the flow untouched.
      */
     fun updateTableIds(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        var prev: IntArray
        var next: IntArray
        do {
            val flow = target as MutableStateFlow<Any?>
            prev = flow.value as IntArray
            next = IntArray(prev.size) { i ->
                if (tableIds.contains(i)) prev[i] + 1 else prev[i]
            }
        } while (!flow.compareAndSet(prev, next))
    }


    /**
     * Stores an unmodifiable copy of the builder's headers, so later builder changes do not show
     * through.
     */
    public constructor(builder: HeaderBuilder) : this(Collections.unmodifiableMap(HashMap(builder.headers)), 10)

    public constructor(a: Context) : this(Holder(a, 0), 0)

    /**
     * Picks the controller by API level 31, installs it, and only then stores it as target, with
     * kind 24.
     */
    public constructor(a: MainActivity) : this(kotlin.run {
        val controller: SplashController = if (Build.VERSION.SDK_INT >= 31) {
            ModernSplashController(a)
        } else {
            SplashController(a)
        }
        controller.install()
        controller
    }, 24)

    /**
     * Holds the owner weakly, so this object does not keep it alive.
     */
    public constructor(a: Owner) : this(WeakReference(a), 18)

    /**
     * Picks the target type from b. Kinds it does not list, such as 5, get a depth-sorted node
     * set.
     */
    public constructor(a: Byte, b: Int) : this(
        when (b) {
            7 -> LoaderCache(7)
            8 -> LruCache<Any, Any>(500L)
            11 -> DownloadProgress(0x0.toByte(), 8)
            20 -> Region()
            22 -> Cache22()
            29 -> Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            else -> DepthSortedSet(NodeDepthComparator.instance)
        }, b)

    /**
     * Kind 28 provides the ViewModelDependencies target that setRegistered expects.
     */
    public constructor(a: EmojiEditText) : this(ViewModelDependencies(a), 28)

    // Copies the values into a growable long list, or starts an empty one
    public constructor(values: LongArray?) : this(
        if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            val buffer = LongBuffer(copy.size)
            // The new buffer's current count is where the copied values are inserted, and a
            // negative count is reported as out of range.
            val start = buffer.count
            if (start < 0) {
                IndexErrors.throwOutOfRange("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val needed = copy.size + start
                val content = buffer.content
                // Grows the backing array to the larger of the needed size and 3/2 of the current
                // size: a capacity of 4 that needs 5 becomes 6.
                if (content.size < needed) {
                    buffer.content = Arrays.copyOf(content, Math.max(needed, content.size * 3 / 2))
                }
                val grown = buffer.content
                val end = buffer.count
                if (start != end) {
                    // Shifts any existing values right so the inserted values land at start.
                    grown.copyInto(grown, copy.size + start, start, end)
                }
                copy.copyInto(grown, start, 0, copy.size)
                buffer.count += copy.size
            }
            buffer
        } else {
            LongBuffer(16)
        }, 4)

    /**
     * Starts a flow of a zeroed counters for updateTableIds to increment.
     */
    public constructor(a: Int) : this(MutableStateFlow(IntArray(a)), 2)

    public companion object {
        @JvmStatic
        public fun resolveValue(token: DownloadProgress, index: Int): ResultValue {
            val state = token.target as ListScrollState
            // Reads the layout without recording snapshot reads
            val trace = Tokens.current()
            val id = trace?.let { it.current() }
            val prev = Tokens.enter(trace)
            val boxed: ResolvedValue
            try {
                boxed = state.resolved.value as ResolvedValue
            } finally {
                Tokens.exit(trace, prev, id)
            }
            val p = state.prefetcher
            return p.schedule(index, boxed.key, state.config, DispatchingFunction1(index, boxed))
        }
    }
}
