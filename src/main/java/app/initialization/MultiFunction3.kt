/*
 * Packs several unrelated three-argument callbacks into one function object, with kind choosing
 * the behaviour and captured holding its target. Kinds 0, 1 and the default forward their
 * arguments to a progress wrapper, an error handler or an optional callback. Kind 2 emits a round
 * Compose badge showing a check or a cross, and kinds 3 and 4 call into their captured objects.
 * Kind 5 measures a child and reports an alignment offset, and kind 6 turns byte counts into a
 * DownloadProgress; the kinds share no state apart from the cached cross icon.
 */
package app.initialization

import o0.c4_2
import o0.e4_2
import compose.node.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.vector.ImageVector
import app.wallpaper.network.DownloadProgressStore
import app.wallpaper.network.DownloadProgress
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import material.IconKt
import layout.FoundationLayout
import compose.node.Updater
import compose.node.ComposeUiNode
import graphics.PackedColors
import androidx.compose.ui.graphics.RectangleShape
import icons.IconBuilder
import icons.IconPathBuilder
import compose.node.ModifierCalls
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

/**
 * `kind` selects the branch, and `captured` plus the three arguments must have the types that
 * branch casts to. Every branch except 5 returns Unit.
 */
class MultiFunction3(val captured: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind to 3; the second argument is not stored.
     */
    constructor(mutex: l8.c_2, owner: l8.b_2) : this(mutex, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val result = Unit
        when (kind) {
            // A new MigrationProgress is made on every call, and its result is returned as is
            // rather than replaced by Unit.
            0 -> return MigrationProgress(captured as InitializationViewModel).invoke(first, second, third)
            1 -> {
                val onError = captured as a1.h_2
                onError.invoke(first as Throwable)
                return result
            }
            2 -> {
                // Only second is used, as the Composer; first and third are ignored.
                val selected = captured as Boolean?
                val composer = second as Composer
                val modifier = Modifier
                val circleModifier: Modifier =
                    modifier.size(56.dp).clip(CircleShape)
                // true gives black at half alpha behind the icon; false and null both give a
                // transparent circle.
                val background = when (selected) {
                    true -> PackedColors.copy(0.5F, PackedColors.Black)
                    false -> PackedColors.Transparent
                    null -> PackedColors.Transparent
                }
                val boxModifier: Modifier = ModifierCalls.background(circleModifier, background, RectangleShape)
                val measurePolicy: MeasurePolicy = FoundationLayout.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized: Modifier = composer.materializeModifier(boxModifier)
                val nodeFactory: () -> Any? = ComposeUiNode.Constructor
                // The node opened here is closed by endGroup at the end of this branch, so the
                // Icon emitted in between becomes its child. A new node is created only while the
                // composer is inserting; otherwise the existing one is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash: Function2<*, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // value, which skips a redundant write on recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    Updater.write(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.set(materialized, composer, ComposeUiNode.SetModifier)
                val icon: ImageVector
                if (selected == true) {
                    icon = Icons.Filled.Check
                } else {
                    // The Filled.Close icon is built once and then cached
                    var closeIcon = filledCloseIcon
                    if (closeIcon == null) {
                        // The path traces an X in a 24 by 24 viewport, with the two strokes
                        // crossing at (12, 12).
                        val builder = IconBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fill = PackedColors.solid(PackedColors.Black)
                        val path = IconPathBuilder(4)
                        path.moveTo(19.0F, 6.41F)
                        path.lineTo(17.59F, 5.0F)
                        path.lineTo(12.0F, 10.59F)
                        path.lineTo(6.41F, 5.0F)
                        path.lineTo(5.0F, 6.41F)
                        path.lineTo(10.59F, 12.0F)
                        path.lineTo(5.0F, 17.59F)
                        path.lineTo(6.41F, 19.0F)
                        path.lineTo(12.0F, 13.41F)
                        path.lineTo(17.59F, 19.0F)
                        path.lineTo(19.0F, 17.59F)
                        path.lineTo(13.41F, 12.0F)
                        path.close()
                        IconBuilder.addPath(builder, path.nodes, fill)
                        closeIcon = builder.build()
                        // Later calls with a non-true selection reuse this instance instead of
                        // rebuilding the path.
                        filledCloseIcon = closeIcon
                    }
                    icon = closeIcon
                }
                // true pairs the check icon with a fixed ARGB tint; false and null pair the cross
                // with white.
                val tint = if (selected == true) PackedColors.fromArgb(4293675161L) else PackedColors.White
                // The 32 dp icon is centred in the 56 dp circle by the Center box policy and has
                // no content description.
                IconKt.Icon(icon, null, modifier.size(32.dp), tint, composer, 432, 0)
                composer.endGroup(true)
                return result
            }
            3 -> {
                val mutex = captured as l8.c_2
                l8.c_2.k.set(mutex, null)
                mutex.f(null)
                return result
            }
            4 -> {
                val semaphore = captured as l8.h_2
                semaphore.d()
                return result
            }
            5 -> {
                // The arguments are the MeasureScope, the Measurable and its Constraints; this is
                // the only kind that returns something other than Unit, namely the layout's
                // MeasureResult.
                val state = captured as e4_2
                val measureScope = first as MeasureScope
                val placeable: Placeable = (second as Measurable).measure(third as androidx.compose.ui.unit.Constraints)
                // In the first branch the offset is half the placeable's cross size: its width for
                // a vertical state, its height otherwise. For example, a placeable 48 px wide
                // gives 24.
                val offset = if (Dp(Float.NaN) == Dp(Float.NaN)) {
                    if (state.l == Orientation.Vertical) {
                        placeable.width / 2
                    } else {
                        placeable.height / 2
                    }
                } else {
                    with(measureScope) { Dp(Float.NaN).roundToPx() }
                }
                val alignmentLine: AlignmentLine = c4_2.f
                // The layout keeps the placeable's own size and reports the offset under c4_2.f.
                return measureScope.layout(
                    placeable.width,
                    placeable.height,
                    mapOf(Pair(alignmentLine, offset)),
                    d0.l_2(placeable, 3)
                )
            }
            6 -> {
                val svc = captured as DownloadProgressStore
                val bytes = first as Long
                val total = second as Long
                val processing = third as Boolean
                // The fraction is bytes over total, so 250 of 1000 gives 0.25; a total of zero or
                // less gives 0 rather than dividing by zero.
                val fraction = if (total > 0) {
                    (bytes.toFloat() / total)
                } else {
                    0f
                }
                // Each call replaces the whole DownloadProgress value instead of changing its
                // fields.
                svc.progressState.value = DownloadProgress(bytes, total, fraction, processing)
                return result
            }
            else -> {
                // Covers kind 7 and any other value. The three casts run before the null check, so
                // wrong argument types throw even when the callback is null.
                val callback = captured as (Any?, Any?, Any?) -> Any??
                val message = first as String
                val progress = second as Float
                val count = third as Int
                // A null callback makes this a no-op that still returns Unit.
                if (callback != null) {
                    callback.invoke(message, progress, count)
                }
                return result
            }
        }
    }
}

/** The close icon (Filled.Close), built on first use. */
private var filledCloseIcon: ImageVector? = null
