/*
 * Implements one single-argument function class whose caseId picks among 29 numbered branches plus
 * a fallback. Each instance holds two values fixed at construction, captured and argument, and
 * invoke combines them with the per-call input. The branches cover span-based line measurement,
 * navigation option setup, settings updates, lifecycle and accessibility observer registration,
 * draw callbacks, DAO inserts over an SQLiteConnection, recomposer shutdown and transition
 * bookkeeping. Most branches cast their values without checks, so a caller must pair each caseId
 * with matching types or invoke throws ClassCastException. Branches with no result return Unit.
 */
package app.dispatch2

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.data.storage.CategoryDao
import app.data.storage.CompositionDao
import app.data.storage.DownloadQueueDao
import app.data.storage.MetadataDao
import app.data.storage.PreferenceDao
import app.settings.ApplyTo
import app.settings.DailyTime
import app.settings.SettingsViewModel
import me.eldevia.vanderwaals.data.entity.CategoryPreference
import me.eldevia.vanderwaals.data.entity.ColorPreference
import me.eldevia.vanderwaals.data.entity.CompositionPreference
import me.eldevia.vanderwaals.data.entity.DownloadQueueItem
import java.time.LocalTime
import java.util.concurrent.CancellationException
import graphics.dpToPx
import graphics.drawPath
import graphics.drawLine
import graphics.packedSize
import graphics.drawCircle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Outline
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import graphics.PackedColors
import app.geometry.Offset
import graphics.stroke
import androidx.compose.ui.graphics.drawscope.Fill
import app.coroutine.Coroutines
import graphics.packedCenter

/** Single-argument function whose behaviour is selected by [caseId]. */
class DispatchLambda(
    @JvmField val caseId: Int, @JvmField val captured: Any?, @JvmField val argument: Any?,
) : (Any?) -> Any? {

    /**
     * Creates a case 1 instance. This constructor takes argument before captured, while the
     * primary constructor takes captured before argument.
     */
    constructor(argument: c0.p_2, captured: c0.o_2) : this(1, captured, argument)

    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> {
                val spanProvider = captured as c0.w
                val lineProvider = argument as c0.p_2
                // spanProvider.b turns the line number in input into a line. Its a is the index of
                // the line's first item, and its b holds one span entry per item.
                val line = spanProvider.b(input as Int)
                var itemIndex = line.a
                val spans = line.b
                val result = ArrayList<Any?>(spans.size)
                val spanCount = spans.size
                var slot = 0
                // Items are numbered consecutively from line.a, and slot moves forward by each
                // span's width. For example, line.a = 5 with spans [1, 2, 1] yields (5, a(0,1)),
                // (6, a(1,2)) and (7, a(3,1)).
                for (i in 0 until spanCount) {
                    val span = (spans[i] as c0.d_2).a.toInt()
                    val constraints = lineProvider.a(slot, span)
                    result.add(Pair(itemIndex, androidx.compose.ui.unit.Constraints(constraints)))
                    itemIndex++
                    slot += span
                }
                // The result is a list of (item index, Constraints) pairs, one per span, in line
                // order. An empty span list gives an empty list.
                result
            }
            1 -> {
                val lineProvider = argument as c0.p_2
                val itemProvider = captured as c0.o_2
                val index = input as Int
                val spanProvider = lineProvider.f as c0.w
                // The span for this single item comes from e on the line provider's f, which must
                // be a c0.w or the cast throws.
                val span = spanProvider.e(index)
                // Constraints are always requested starting at slot 0, so the item is measured as
                // if it began its line.
                itemProvider.k(index, lineProvider.a(0, span), 0, span, itemProvider.g)
            }
            2 -> {
                val holder = captured as d0.p0_2
                val key = argument
                holder.f.i(key)
                c2.o0_2(2, holder, key)
            }
            3 -> {
                val registry = captured as a1.n_2
                val entries = argument as SaveableStateHolder
                val map = input as Map<Any?, Any?>
                d0.p0_2(registry, map, entries)
            }
            4 -> {
                val context = captured as e8.c_2
                val task = argument as androidx.room.l1_2
                // Cancels the task if it is still pending on f. If it already ran or was never
                // posted, nothing happens.
                context.f.removeCallbacks(task)
                Unit
            }
            5 -> {
                val destination = captured as f4.o_2
                val controller = (argument as f4.t_2).b
                val options = input as f4.x_2
                val builder = options.a
                // Clears e and f on the options builder before the destination checks, whichever
                // branch follows.
                builder.e = 0
                builder.f = 0
                if (destination is f4.q_2) {
                    val hierarchy = f4.o_2.hierarchy(destination).iterator()
                    var foundInCurrent = false
                    while (hierarchy.hasNext()) {
                        val ancestor = hierarchy.next()
                        val current = controller.g()
                        // Stops at the first ancestor in destination's hierarchy that equals the
                        // current entry's f. If the controller has no current entry, current?.f is
                        // null.
                        if (ancestor == current?.f) {
                            foundInCurrent = true
                            break
                        }
                    }
                    if (!foundInCurrent) {
                        // Walks the chain that starts at controller.h() and follows a1.j_2(29)
                        // until it yields null. The loop below keeps only the last element.
                        val graphs = generateSequence(controller.h(), a1.j_2(29)).iterator()
                        // generateSequence with a null seed is empty, so a null h() ends here with
                        // NoSuchElementException.
                        if (!graphs.hasNext()) {
                            throw NoSuchElementException("Sequence is empty.")
                        }
                        var last = graphs.next()
                        while (graphs.hasNext()) {
                            last = graphs.next()
                        }
                        // Uses the e.a of the outermost element in that chain as options.d and
                        // sets g, but only when the destination's hierarchy did not reach the
                        // current entry.
                        options.d = (last as f4.o_2).e.a
                        options.f = false
                        options.f = false
                        options.g = true
                    }
                }
                Unit
            }
            6 -> {
                val settings = captured as SettingsViewModel
                // input is an index into the argument list. An index outside the list throws
                // IndexOutOfBoundsException before any state changes.
                val applyTo = (argument as List<*>)[input as Int] as ApplyTo
                settings.applyToState.value = applyTo
                Unit
            }
            7 -> {
                val settings = captured as SettingsViewModel
                val dialogVisible = argument as MutableState<Any?>
                val time = input as LocalTime
                // Only hour and minute are kept, so seconds are dropped. The dialog is hidden
                // afterwards.
                settings.dailyTimeState.value = DailyTime(time.hour, time.minute)
                dialogVisible.value = false
                Unit
            }
            8 -> {
                val state = captured as State<Any?>
                val entry = argument as g4.i
                c2.o0_2(4, state, entry)
            }
            9 -> {
                val controller = captured as f4.t_2
                val owner = argument as LifecycleOwner
                val impl = controller.b
                val observer = impl.r
                // Re-observing happens only when the owner changes. The observer is first removed
                // from the previous owner so it is never attached to two lifecycles.
                if (owner != impl.n) {
                    val previousOwner = impl.n
                    previousOwner?.lifecycle?.removeObserver(observer)
                    impl.n = owner
                    owner.lifecycle.addObserver(observer)
                }
                g4.x_2()
            }
            10 -> {
                val owner = captured as LifecycleOwner
                val target = argument as g9.y_2
                val observer = g9.p_2(target, 0)
                // The observer is added right away. The returned c2.o0_2 receives both owner and
                // observer.
                owner.lifecycle.addObserver(observer)
                c2.o0_2(5, owner, observer)
            }
            11 -> {
                val colorState = captured as State<Any?>
                val widthState = argument as State<Any?>
                val scope = input as DrawScope
                val strokeWidth = scope.dpToPx(o0.t2_2.c)
                val color = (colorState.value as androidx.compose.ui.graphics.Color).value.toLong()
                val outerRadius = scope.dpToPx(q0.u_2.c / 2f)
                val halfStroke = strokeWidth / 2f
                // Compose strokes are centred on the circle's edge, so shrinking the radius by
                // half the stroke keeps the outer edge at outerRadius. For example, outerRadius
                // 12px with a 2px stroke draws radius 11, covering 10 to 12.
                DrawScope.drawCircle(scope, color, outerRadius - halfStroke, 0L, stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 108)
                // The filled inner circle is drawn only for a positive width, with its radius
                // reduced by half the stroke like the ring.
                if ((widthState.value as Dp).value.compareTo(0f) > 0) {
                    DrawScope.drawCircle(
                        scope, (colorState.value as androidx.compose.ui.graphics.Color).value.toLong(),
                        scope.dpToPx((widthState.value as Dp).value) - halfStroke, 0L, Fill, 0, 108
                    )
                }
                Unit
            }
            12 -> {
                val holder = captured as p0.o_2
                val previous = argument as z.z0_2
                val next = input as z.z0_2
                val change = z.a0_2(previous, next)
                holder.a.setValue(change)
                Unit
            }
            13 -> {
                val state = captured as o0.m_2
                val colors = argument as o0.g5_2
                val scope = input as ContentDrawScope
                // q(state) packs x in the high 32 bits and y in the low 32 bits as float bits.
                // Each half is converted from dp to px separately.
                val centerX = scope.dpToPx(Float.fromBits((o0.a6_2.q(state) shr 32).toInt()))
                val centerY = scope.dpToPx(Float.fromBits((o0.a6_2.q(state) and 0xffffffffL).toInt()))
                // both coordinates packed into one offset value
                val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                val maxRadius = scope.dpToPx(q0.c0_2.g) / 2.0f
                val value = state.i()
                val canvasScope: DrawScope = scope
                // radius grows linearly with value. A value equal to q0.c0_2.b gives maxRadius,
                // and half of it gives half of maxRadius.
                val radius = maxRadius * canvasScope.dpToPx(value) / canvasScope.dpToPx(q0.c0_2.b)
                val color = colors.b
                // The black circle is painted under the content, and the second circle at the same
                // centre and radius is painted over it.
                DrawScope.drawCircle(scope, PackedColors.Black, radius, center, null, 0, 56)
                scope.drawContent()
                DrawScope.drawCircle(scope, color, radius, center, null, 11, 56)
                val lineWidth = scope.dpToPx(q0.c0_2.h)
                // Math.cos and Math.sin take radians, so state.f.d() is treated as an angle in
                // radians. The end point is center minus (radius·cos, radius·sin), packed with x
                // high and y low.
                val offsetX = Math.cos((state.f.d() as Number).toFloat().toDouble()).toFloat() * radius
                val offsetY = Math.sin((state.f.d() as Number).toFloat().toDouble()).toFloat() * radius
                val offsetXBits = offsetX.toRawBits().toLong()
                val end = Offset.minus(center, (offsetY.toRawBits().toLong() and 0xffffffffL) or (offsetXBits shl 32))
                // The line starts at the canvas centre, not at the circle's center, and ends at
                // the computed point.
                DrawScope.drawLine(scope, color, packedCenter(canvasScope.packedSize()), end, lineWidth, 0, 240)
                DrawScope.drawCircle(scope, color, scope.dpToPx(q0.c0_2.e) / 2, packedCenter(canvasScope.packedSize()), null, 0, 120)
                DrawScope.drawCircle(scope, colors.e, radius, center, null, 4, 56)
                Unit
            }
            14 -> {
                val listener = captured as p0.l_2
                val manager = argument as AccessibilityManager
                // Only ON_RESUME does anything here. Every other lifecycle event falls through to
                // Unit.
                if ((input as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                    // Each state is seeded with the manager's current value before its listener is
                    // registered. That way it is correct even before the first change callback.
                    listener.d.setValue(manager.isEnabled)
                    manager.addAccessibilityStateChangeListener(listener)
                    val touchListener = listener.e
                    if (touchListener != null) {
                        touchListener.a.setValue(manager.isTouchExplorationEnabled)
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is seeded and registered only on API 33 or higher, and
                    // only when listener.f is present.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = listener.f
                        if (servicesListener != null) {
                            servicesListener.a.setValue(p0.l_2.a(manager))
                            servicesListener.b.setValue(p0.l_2.b(manager))
                            p0.i.a(manager, b.q_2.f(servicesListener))
                        }
                    }
                }
                Unit
            }
            15 -> {
                val dao = captured as CategoryDao
                val preference = argument as CategoryPreference
                val connection = input as SQLiteConnection
                // Inserts through the DAO's adapter on the connection the caller supplies, so the
                // work shares that connection.
                dao.entityAdapter.insert(connection, preference)
                Unit
            }
            16 -> {
                val dao = captured as PreferenceDao
                val preference = argument as ColorPreference
                val connection = input as SQLiteConnection
                dao.insertAdapter.insert(connection, preference)
                Unit
            }
            17 -> {
                val dao = captured as CompositionDao
                val preference = argument as CompositionPreference
                val connection = input as SQLiteConnection
                // Passes the preference to the adapter's handle on the caller's connection rather
                // than to insert.
                dao.entityAdapter.handle(connection, preference)
                Unit
            }
            18 -> {
                val dao = captured as DownloadQueueDao
                val item = argument as DownloadQueueItem
                val connection = input as SQLiteConnection
                dao.entityAdapter.handle(connection, item)
                Unit
            }
            19 -> {
                val dao = captured as MetadataDao
                val items = argument as List<*>?
                val connection = input as SQLiteConnection
                val adapter = dao.metadataInsertAdapter
                // A null list writes nothing. Otherwise one prepared statement is reused for every
                // item, and use closes it even if a step throws.
                if (items != null) {
                    // With INSERT OR REPLACE, a row whose key conflicts with an existing row
                    // replaces it instead of failing.
                    val statement = connection.prepare("INSERT OR REPLACE INTO `wallpaper_metadata` (`id`,`url`,`thumbnailUrl`,`source`,`category`,`colors`,`brightness`,`contrast`,`embedding`,`resolution`,`attribution`) VALUES (?,?,?,?,?,?,?,?,?,?,?)")
                    statement.use {
                        for (item in items) {
                            if (item != null) {
                                // Null items are skipped. After each row, reset lets the same
                                // statement be bound and stepped again for the next item.
                                adapter.bind(statement, item)
                                statement.step()
                                statement.reset()
                            }
                        }
                    }
                }
                Unit
            }
            20 -> {
                val state = captured as r0.x_2
                val callback = argument as p.l0_2?
                state.A(input)
                callback?.a(input)
                Unit
            }
            21 -> {
                val recomposer = captured as r0.v1_2
                val cause = argument as Throwable?
                var closeCause = input as Throwable?
                synchronized(recomposer.b) {
                    if (cause != null) {
                        if (closeCause != null) {
                            // A CancellationException close cause is dropped. Any other close
                            // cause is attached to cause as suppressed, but only when cause is
                            // non-null.
                            if (closeCause is CancellationException) {
                                closeCause = null
                            }
                            if (closeCause != null) {
                                cause.addSuppressed(closeCause)
                            }
                        }
                    }
                    // cause is stored even when null, and then ShutDown is passed to t.i.
                    recomposer.d = cause
                    recomposer.t.i(null, Recomposer.State.ShutDown)
                }
                Unit
            }
            22 -> {
                val state = captured as s.e0_2
                val child = argument as s.c0_2
                // The child is handed to state.a.b and state.b is set to true before the returned
                // c2.o0_2 is built from the same pair.
                state.a.b(child)
                state.b.setValue(true)
                c2.o0_2(6, state, child)
            }
            23 -> {
                val scope = captured as CoroutineScope
                val transition = argument as s.r1_2
                // With CoroutineStart.UNDISPATCHED, the launched block runs in the caller's thread
                // until its first suspension point.
                Coroutines.launch(scope, null, CoroutineStart.UNDISPATCHED, g4.v_2(transition, null), 1)
                s.q1_2()
            }
            24 -> {
                val transition = captured as s.r1_2
                val child = argument as s.r1_2
                // The child transition is added to j, and the returned c2.o0_2 keeps both.
                transition.j.add(child)
                c2.o0_2(7, transition, child)
            }
            25 -> {
                val transition = captured as s.r1_2
                val deferred = argument as s.l1_2
                c2.o0_2(8, transition, deferred)
            }
            26 -> {
                val transition = captured as s.r1_2
                val animation = argument as s.o1_2
                // The animation is added to i, and the returned c2.o0_2 keeps both.
                transition.i.add(animation)
                c2.o0_2(9, transition, animation)
            }
            27 -> {
                val path = captured as Path
                val brush = argument as androidx.compose.ui.graphics.Brush
                val scope = input as ContentDrawScope
                // The content is drawn first, so the path filled with the brush appears on top of
                // it.
                scope.drawContent()
                DrawScope.drawPath(scope, path, brush, 0.0f, null, 60)
                Unit
            }
            28 -> {
                val outline = captured as Outline.Generic
                val brush = argument as androidx.compose.ui.graphics.Brush
                val scope = input as ContentDrawScope
                scope.drawContent()
                DrawScope.drawPath(scope, outline.path, brush, 0.0f, null, 60)
                Unit
            }
            else -> {
                // Every caseId outside 0 to 28 ends up here and calls tracker.b with the entry.
                val tracker = captured as x.i
                val entry = argument as x.h_2
                tracker.b(entry)
                Unit
            }
        }
    }
}
