/*
 * Packs many unrelated two-argument callbacks into one class. kind selects the branch, and the
 * three stored values subject, first and second are cast to whatever that branch needs. Kind 0
 * composes a column with a confirm button and a cancel button. Kinds 1 to 7 and 9 pass the stored
 * values on to a call, together with the Composer taken from p1. Kind 8 launches a coroutine with
 * a Float progress, kind 10 updates a stored position, and the last branch applies a Float value
 * against a running total. If a kind is paired with stored values of other types, it fails with
 * ClassCastException where the cast does not hold.
 */
package app.ui.dialogs

import android.content.Context
import androidx.lifecycle.c1_2
import app.wallpaper.ui.MatchFinderScreen
import app.wallpaper.ui.MatchFinderViewModel
import app.wallpaper.ui.SetupStepScreen
import app.wallpaper.ui.ManifestViewModel
import app.wallpaper.ui.StartUsageScreen
import app.wallpaper.ui.SourcesViewModel
import app.ui.onboarding.TimePickerDialog
import app.wallpaper.ui.WallpaperRatingSection
import app.wallpaper.ui.ApplicationSettingsScreen
import app.wallpaper.ui.ApplicationSettingsViewModel
import app.coroutine.Coroutines
import kotlinx.coroutines.CoroutineScope
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import s.x0_2
import androidx.compose.runtime.saveable.SaveableStateHolder
import compose.lambda.ComposableContent
import compose.node.Composer
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.callbacks.ClickAction
import androidx.compose.foundation.layout.fillMaxWidth
import compose.node.ComposeHelpers
import material.Material3
import layout.FoundationLayout
import compose.node.Updater
import compose.node.ComposeUiNode
import app.geometry.BoxedOffset
import app.geometry.Offset
import compose.node.ComposableCalls

@Suppress("UNCHECKED_CAST")
class LambdaAdapter(
    @JvmField val subject: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The secondary constructors only reorder their arguments into subject, first and second; the
     * Int that comes before kind is not stored.
     */
    constructor(subject: Any?, first: Any?, second: Function<*>, unused: Int, kind: Int) :
        this(subject, first, second, kind)

    /**
     * Here second is declared before first, so the argument order at the call site differs from
     * the stored order.
     */
    constructor(subject: Any?, second: (Any?) -> Any?, first: () -> Any?, unused: Int, kind: Int) :
        this(subject, first, second, kind)

    constructor(first: () -> Any?, second: () -> Any?, subject: c1_2, unused: Int, kind: Int) :
        this(subject, first, second, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val ctx = subject as Context
                val refresh = first as () -> Unit
                val dismiss = second as () -> Unit
                val cmp = p1 as Composer
                val chg = p2 as Int
                if (cmp.shouldExecute(chg and 1, (chg and 3) != 2)) {
                    val sz = Modifier.fillMaxWidth()
                    val columnPolicy = FoundationLayout.columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, cmp, 6)
                    val keyHash = cmp.compositeKeyHashCode.hashCode()
                    val localMap = cmp.currentCompositionLocalMap
                    val materialized = cmp.materializeModifier(sz)
                    val factory = ComposeUiNode.Constructor
                    // Column layout node emitted inline
                    cmp.startReusableNode()
                    if (cmp.inserting) {
                        cmp.createNode(factory)
                    } else {
                        cmp.useNode()
                    }
                    Updater.set(columnPolicy, cmp, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(localMap, cmp, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (cmp.inserting || cmp.rememberedValue() != keyHash) {
                        Updater.write(keyHash, cmp, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, cmp, ComposeUiNode.SetModifier)
                    // Only ctx and refresh are checked because only they go into the ClickAction.
                    // dismiss is handed straight to the outlined button on each pass.
                    val inputsChanged = cmp.changedInstance(ctx) or cmp.changed(refresh)
                    var btn1Cb = cmp.rememberedValue()
                    // The callback is rebuilt only on a reported change or when the slot holds
                    // Composer.Empty. Otherwise the stored one is reused.
                    if (inputsChanged || btn1Cb == Composer.Empty) {
                        btn1Cb = ClickAction(2, ctx, refresh)
                        cmp.updateRememberedValue(btn1Cb)
                    }
                    Material3.Button(btn1Cb as () -> Unit, Modifier.fillMaxWidth(), false, null,
                        null, null, null, null, DialogButtonContents.confirmButtonContent, cmp, 805306416, 508)
                    val btn2Cb = dismiss
                    Material3.OutlinedButton(btn2Cb, Modifier.fillMaxWidth(), false, null, null, null,
                        null, DialogButtonContents.cancelButtonContent, cmp, 805306416)
                    cmp.endGroup(true)
                } else {
                    cmp.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val cb1 = first; val cb2 = second; val sc = subject
                val cmp = p1 as Composer
                // Kinds 1, 2, 4 and 6 share one shape: first and second become the two () -> Unit
                // callbacks, in that order, and subject becomes the view model.
                ApplicationSettingsScreen(cb1 as () -> Unit, cb2 as () -> Unit, sc as ApplicationSettingsViewModel, cmp, ComposeHelpers.updateChangedFlags(1))
            }
            2 -> {
                val cb1 = first; val cb2 = second; val sc = subject
                val cmp = p1 as Composer
                StartUsageScreen(cb1 as () -> Unit, cb2 as () -> Unit, sc as SourcesViewModel, cmp, ComposeHelpers.updateChangedFlags(1))
            }
            3 -> {
                val intent = subject; val del = first; val cb3 = second
                val cmp = p1 as Composer
                // second is passed as the (LocalTime) -> Unit handler ahead of first, which fills
                // the trailing () -> Unit slot. subject must be a LocalTime.
                TimePickerDialog(intent as LocalTime, cb3 as (LocalTime) -> Unit, del as () -> Unit, cmp, ComposeHelpers.updateChangedFlags(385))
            }
            4 -> {
                val next = first; val skip = second; val sc = subject
                val cmp = p1 as Composer
                SetupStepScreen(next as () -> Unit, skip as () -> Unit, sc as ManifestViewModel, cmp, ComposeHelpers.updateChangedFlags(1))
            }
            5 -> {
                // first is cast to Boolean?, so a null rated state is passed through rather than
                // rejected.
                val metadata = subject; val rated = first as Boolean?; val onRating = second
                val cmp = p1 as Composer
                WallpaperRatingSection(metadata as WallpaperMetadata, rated, onRating as (Boolean) -> Unit, cmp, ComposeHelpers.updateChangedFlags(1))
            }
            6 -> {
                val onComplete = first; val onSkip = second; val sc = subject
                val cmp = p1 as Composer
                MatchFinderScreen(onComplete as () -> Unit, onSkip as () -> Unit, sc as MatchFinderViewModel, cmp, ComposeHelpers.updateChangedFlags(1))
            }
            7 -> {
                val entry = subject; val holder = first; val content = second
                val cmp = p1 as Composer
                // subject must be the NavBackStackEntry, first the SaveableStateHolder and second
                // the content. The content is not invoked here, only passed along.
                ComposableCalls.LocalOwnersProvider(entry as NavBackStackEntry, holder as SaveableStateHolder, content as ComposableContent, cmp, ComposeHelpers.updateChangedFlags(385))
            }
            8 -> {
                // In this branch p1 is a Float, not a Composer, and p2 is not read.
                val scope = subject as CoroutineScope
                val progress = p1 as Float
                Coroutines.launch(scope, null, null, g4.v_2(progress, first as x0_2, second as NavBackStackEntry, null), 3)
            }
            9 -> {
                val owner = subject; val callback = second; val action = first
                val cmp = p1 as Composer
                p0.f_2.a(owner as androidx.lifecycle.u_2, callback as (Any?) -> Unit, action as () -> Unit, cmp,
                    ComposeHelpers.updateChangedFlags(1))
            }
            10 -> {
                val node = subject as v.x_2
                val lastPosition = first as Ref.LongRef
                val tracker = second as w1.d_2
                val change = p1 as v1.m_2
                val offset = p2 as BoxedOffset
                // lastPosition carries the position from the previous call across invocations.
                val position = b2.f_2.t(node).y(0L)
                // node.A changes only when isEqual returns false for the new and the previous position.
                if (!Offset.isEqual(position, lastPosition.element)) {
                    // For example, a previous position of (10, 20) and a new one of (15, 20) give
                    // a delta of (5, 0), which is added to node.A.
                    val delta = Offset.minus(position, lastPosition.element)
                    node.A = Offset.plus(node.A, delta)
                }
                // lastPosition is updated even when nothing moved, so the next delta is measured
                // from this call's position.
                lastPosition.element = position
                l0.e_2.a(tracker, change, node.A)
                val channel = node.x
                // When node.x is null, nothing is sent. Otherwise offset.packedValue is wrapped
                // and passed to i.
                channel?.i(v.m_2(offset.packedValue))
                return Unit
            }
            else -> {
                val consumed = subject as Ref.FloatRef
                val logic = first as v.l1_2
                val scrollScope = second as v.k1_2
                val value = p1 as Float
                // consumed holds the running total, so value - consumed.element is the part not
                // yet applied. For example, consumed 30 and value 50 pass 20 into logic.d before
                // logic.h.
                val available = logic.h(logic.d(value - consumed.element))
                val innerLogic = scrollScope.a
                val applied = logic.d(logic.g(innerLogic.c(innerLogic.k, available, 1)))
                // Adding applied, not value, keeps consumed equal to what was actually taken, so a
                // later call with the same value only retries the remainder.
                consumed.element += applied
            }
        }
        // Branches 1 to 9 and the last branch fall through to here; branches 0 and 10 return
        // earlier.
        return Unit
    }
}
