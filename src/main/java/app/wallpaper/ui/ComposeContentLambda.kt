/*
 * Renders one of three composable bodies through a single three-argument function object, chosen
 * by caseIndex: a top-bar icon button bound to a detail view model (0), a style preview card with
 * an accent gradient, an icon and a title (1), or an "INSIGHTS" caption above a clickable themed
 * card (any other value). Each branch casts the untyped scope, composer and change flags, then
 * either emits its content or skips the whole group. Click callbacks are stored in the composer's
 * remembered slot and rebuilt only when their captured input changes or the slot is still empty.
 * The style card opens two nested layout nodes by hand, and the second node must be closed before
 * the title text is emitted. Most style icons are built on first use and kept in file-level
 * variables that every instance of the class shares.
 */
package app.wallpaper.ui

import androidx.compose.ui.Modifier
import app.analytics.ClickWrapper
import app.detail.PreferenceCardContent
import app.detail.TopBarActionContent
import app.ui.controls.ControlComponents
import java.util.ArrayList
import compose.node.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import material.TextKt
import material.IconKt
import material.Material3
import material.TypographyStyles
import material.TypographyLocals
import layout.FoundationLayout
import androidx.compose.foundation.layout.PaddingValues
import compose.node.Updater
import compose.node.ComposeUiNode
import compose.lambda.ComposableLambdas
import graphics.PackedColors
import icons.IconBuilder
import icons.IconPathBuilder
import compose.node.ComposeHelpers

/**
 * caseIndex selects the branch and fixes what captured must be: a nullable DetailViewModel for 0,
 * a non-null StyleOption for 1, and a click callback for every other value. selected changes the
 * card's icon tint and text colour, and it is also passed into the nested content lambdas that
 * each branch remembers.
 */
class ComposeContentLambda(
    val caseIndex: Int,
    val captured: Any?,
    val selected: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch returns Unit. A captured value of the wrong type for the chosen caseIndex fails
     * at the cast with a ClassCastException. For example, caseIndex 1 with a null captured throws
     * at the non-null StyleOption cast before anything is emitted, while caseIndex 0 accepts a
     * null view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        // Composer.Empty is compared by identity (===) against values read back from the composer.
        // It marks a slot that holds nothing yet, so an equal but distinct object would not count.
        val modifier = Modifier
        // Only 0 and 1 are matched explicitly, so any other index, negative ones included, renders
        // the insights card.
        return when (caseIndex) {
            0 -> {
                // The nullable cast lets a null view model through, and it is captured into the
                // click lambda as it is.
                val viewModel = captured as DetailViewModel?
                val rowScope = scope as androidx.compose.foundation.layout.RowScope
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                // The second argument is false only when bits 0 and 4 of changed are exactly 0x10.
                // For example, changed = 16 gives 16 and 0x11 = 16, so false; changed = 17 gives
                // 17, so true; changed = 0 gives 0, so true. When shouldExecute returns false, the branch goes
                // to skipToGroupEnd() and nothing below runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A different view model instance on a later pass sets this flag, so the
                    // button never keeps a lambda that points at an old model.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    // On the first pass the slot holds Composer.Empty, so a lambda is always built
                    // then. On later passes it is rebuilt only if viewModelChanged is true. An
                    // unchanged model reuses the stored object, which keeps the onClick argument
                    // identical between passes.
                    if (viewModelChanged || onClick === Composer.Empty) {
                        onClick = DetailActionLambda(viewModel, 0)
                        // The new lambda replaces the slot value that was read just above, and the
                        // next pass reads it back at the same position.
                        composer.updateRememberedValue(onClick)
                    }
                    // The icon content is remembered under a fixed key with TopBarActionContent(2,
                    // selected), so the button's content picks up the same selected flag as this
                    // lambda. The integer arguments after composer are passed through as given.
                    Material3.IconButton(onClick as () -> Unit, null, false, null, null,
                            ComposableLambdas.rememberLambda(425193979, TopBarActionContent(2, selected), composer), composer,
                            1572864, 62)
                } else {
                    // When the pass is skipped, no remembered slot is read or written, and the
                    // stored click lambda stays as it was.
                    composer.skipToGroupEnd()
                }
                // The value of the when block is the function's result, which is always Unit.
                Unit
            }
            1 -> {
                // StyleOption ordinals 0 to 5 are handled below. Any other ordinal throws
                // NoWhenBranchMatchedException, first in the accent lookup and so before any icon
                // code runs.
                val style = captured as StyleOption
                val boxScope = scope as BoxScope
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Outer box filling the whole card
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    // TopStart is the outer box's default alignment. The title later overrides it
                    // with its own TopCenter align modifier.
                    val outerPolicy = FoundationLayout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash, locals and modifier are read before startReusableNode(), so
                    // the outer node receives the values current at this point in the composition.
                    val outerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = composer.materializeModifier(fillMaxSize)
                    // One factory reference serves both the outer and the inner node.
                    val nodeFactory = ComposeUiNode.Constructor
                    // Node setup order: startReusableNode(), then create or reuse the node, then the measure
                    // policy, locals, key hash and modifier. The same order is repeated for the
                    // inner box below. Each startReusableNode() is matched by one composer.endGroup(true) later, and
                    // dropping or moving either unbalances the nesting.
                    composer.startReusableNode()
                    // On the inserting path the node is built with nodeFactory. Otherwise useNode() is called,
                    // and no new factory call is made.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These setter references are read once and reused for the inner box below, so
                    // both nodes are configured through the same four setters.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set(outerPolicy, composer, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(outerLocals, composer, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting is set or the stored value differs. An
                    // unchanged hash on a later pass skips the write.
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        // The hash is passed twice: once as the value compared and stored, and
                        // once as the value applied through setKeyHash.
                        Updater.write(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set(outerModifier, composer, setModifier)
                    // Accent colour for each style
                    val accent: Long = when (style.ordinal) {
                        0 -> PackedColors.fromArgb(4283215696L)
                        1 -> PackedColors.fromArgb(4288585374L)
                        2 -> PackedColors.fromArgb(4280361249L)
                        3 -> PackedColors.fromArgb(4288423856L)
                        4 -> PackedColors.fromArgb(4294940672L)
                        5 -> PackedColors.fromArgb(4293467747L)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The gradient runs from the accent copied with 0.3f to Transparent, so the
                    // colour fades out across the card instead of covering it solidly.
                    val gradientStart = PackedColors.copy(0.3f, accent)
                    val gradientEnd = PackedColors.Transparent
                    val colors = arrayOf(ComposeHelpers.color(gradientStart), ComposeHelpers.color(gradientEnd))
                    // The spread keeps array order, giving a two-element list with the start
                    // colour first and the end colour last.
                    val colorList = listOf(*colors)
                    // The two Long arguments to linearGradient are passed unchanged. The
                    // background is chained onto fillMaxSize, so the gradient covers the full card
                    // area.
                    val gradientModifier = fillMaxSize.background(PackedColors.linearGradient(colorList, 0L, 9187343241974906880L))
                    // Inner gradient box holding the centred style icon
                    val innerPolicy = FoundationLayout.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val innerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerModifier = composer.materializeModifier(gradientModifier)
                    // This node opens inside the outer one, which is still open. It is closed by
                    // the first endGroup(true) after the icon, and only after that does the title
                    // become a child of the outer box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(innerPolicy, composer, setMeasurePolicy)
                    Updater.set(innerLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        Updater.write(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    Updater.set(innerModifier, composer, setModifier)
                    // Icons are built once and cached in their static holders
                    var icon: ImageVector?
                    when (style.ordinal) {
                        0 -> {
                            icon = ecoIcon
                            if (icon == null) {
                                // The four 24.0f values give a 24 by 24 size and viewport, which
                                // every path coordinate below is written against. The remaining
                                // arguments are passed as they stand.
                                val builder = IconBuilder("Filled.Eco", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fill = PackedColors.solid(PackedColors.Black)
                                // 32 is only the starting capacity. The list ends up holding eight
                                // nodes: one move, six curves and a close.
                                val nodes = ArrayList<Any>(32)
                                nodes.add(PathNode.MoveTo(6.05f, 8.05f))
                                nodes.add(PathNode.RelativeCurveTo(-2.73f, 2.73f, -2.73f, 7.15f, -0.02f, 9.88f))
                                nodes.add(PathNode.RelativeCurveTo(1.47f, -3.4f, 4.09f, -6.24f, 7.36f, -7.93f))
                                nodes.add(PathNode.RelativeCurveTo(-2.77f, 2.34f, -4.71f, 5.61f, -5.39f, 9.32f))
                                nodes.add(PathNode.RelativeCurveTo(2.6f, 1.23f, 5.8f, 0.78f, 7.95f, -1.37f))
                                nodes.add(PathNode.CurveTo(19.43f, 14.47f, 20.0f, 4.0f, 20.0f, 4.0f))
                                nodes.add(PathNode.ReflectiveCurveTo(9.53f, 4.57f, 6.05f, 8.05f))
                                nodes.add(PathNode.Close)
                                // The unchecked cast changes only the static type, and the same
                                // list object is passed to addPath.
                                IconBuilder.addPath(builder, nodes as List<Nothing>, fill)
                                // The built icon is stored right away, so the next pass skips this
                                // branch.
                                icon = builder.build()
                                ecoIcon = icon
                            }
                        }
                        1 -> {
                            icon = filterVintageIcon
                            if (icon == null) {
                                val builder = IconBuilder("Filled.FilterVintage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                        false, 96)
                                val fill = PackedColors.solid(PackedColors.Black)
                                val path = IconPathBuilder(4)
                                path.moveTo(18.7f, 12.4f)
                                path.curveToRelative(-0.28f, -0.16f, -0.57f, -0.29f, -0.86f, -0.4f)
                                path.curveToRelative(0.29f, -0.11f, 0.58f, -0.24f, 0.86f, -0.4f)
                                path.curveToRelative(1.92f, -1.11f, 2.99f, -3.12f, 3.0f, -5.19f)
                                path.curveToRelative(-1.79f, -1.03f, -4.07f, -1.11f, -6.0f, 0.0f)
                                path.curveToRelative(-0.28f, 0.16f, -0.54f, 0.35f, -0.78f, 0.54f)
                                path.curveToRelative(0.05f, -0.31f, 0.08f, -0.63f, 0.08f, -0.95f)
                                path.curveToRelative(0.0f, -2.22f, -1.21f, -4.15f, -3.0f, -5.19f)
                                path.curveTo(10.21f, 1.85f, 9.0f, 3.78f, 9.0f, 6.0f)
                                path.curveToRelative(0.0f, 0.32f, 0.03f, 0.64f, 0.08f, 0.95f)
                                path.curveToRelative(-0.24f, -0.2f, -0.5f, -0.39f, -0.78f, -0.55f)
                                path.curveToRelative(-1.92f, -1.11f, -4.2f, -1.03f, -6.0f, 0.0f)
                                path.curveToRelative(0.0f, 2.07f, 1.07f, 4.08f, 3.0f, 5.19f)
                                path.curveToRelative(0.28f, 0.16f, 0.57f, 0.29f, 0.86f, 0.4f)
                                path.curveToRelative(-0.29f, 0.11f, -0.58f, 0.24f, -0.86f, 0.4f)
                                path.curveToRelative(-1.92f, 1.11f, -2.99f, 3.12f, -3.0f, 5.19f)
                                path.curveToRelative(1.79f, 1.03f, 4.07f, 1.11f, 6.0f, 0.0f)
                                path.curveToRelative(0.28f, -0.16f, 0.54f, -0.35f, 0.78f, -0.54f)
                                path.curveToRelative(-0.05f, 0.32f, -0.08f, 0.64f, -0.08f, 0.96f)
                                path.curveToRelative(0.0f, 2.22f, 1.21f, 4.15f, 3.0f, 5.19f)
                                path.curveToRelative(1.79f, -1.04f, 3.0f, -2.97f, 3.0f, -5.19f)
                                path.curveToRelative(0.0f, -0.32f, -0.03f, -0.64f, -0.08f, -0.95f)
                                path.curveToRelative(0.24f, 0.2f, 0.5f, 0.38f, 0.78f, 0.54f)
                                path.curveToRelative(1.92f, 1.11f, 4.2f, 1.03f, 6.0f, 0.0f)
                                path.curveToRelative(-0.01f, -2.07f, -1.08f, -4.08f, -3.0f, -5.19f)
                                path.close()
                                // The second sub-path traces a circle of radius 4 centred on (12,
                                // 12): it starts at (12, 16) and passes through (8, 12), (12, 8)
                                // and (16, 12) before returning to the start.
                                path.moveTo(12.0f, 16.0f)
                                path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
                                path.reflectiveCurveToRelative(1.79f, -4.0f, 4.0f, -4.0f)
                                path.reflectiveCurveToRelative(4.0f, 1.79f, 4.0f, 4.0f)
                                path.reflectiveCurveToRelative(-1.79f, 4.0f, -4.0f, 4.0f)
                                path.close()
                                // path.nodes (the property) is the node list handed to the builder.
                                // path.close() (the call) appears inside the path to close each
                                // sub-path before the next moveTo(...).
                                IconBuilder.addPath(builder, path.nodes, fill)
                                icon = builder.build()
                                filterVintageIcon = icon
                            }
                        }
                        2 -> {
                            icon = darkModeIcon
                            if (icon == null) {
                                val builder = IconBuilder("Filled.DarkMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                        false, 96)
                                val fill = PackedColors.solid(PackedColors.Black)
                                val path = IconPathBuilder(4)
                                // A single closed sub-path, starting and ending at (12, 3), forms
                                // the whole DarkMode shape.
                                path.moveTo(12.0f, 3.0f)
                                path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                                path.reflectiveCurveToRelative(4.03f, 9.0f, 9.0f, 9.0f)
                                path.reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f)
                                path.curveToRelative(0.0f, -0.46f, -0.04f, -0.92f, -0.1f, -1.36f)
                                path.curveToRelative(-0.98f, 1.37f, -2.58f, 2.26f, -4.4f, 2.26f)
                                path.curveToRelative(-2.98f, 0.0f, -5.4f, -2.42f, -5.4f, -5.4f)
                                path.curveToRelative(0.0f, -1.81f, 0.89f, -3.42f, 2.26f, -4.4f)
                                path.curveTo(12.92f, 3.04f, 12.46f, 3.0f, 12.0f, 3.0f)
                                path.lineTo(12.0f, 3.0f)
                                path.close()
                                IconBuilder.addPath(builder, path.nodes, fill)
                                icon = builder.build()
                                darkModeIcon = icon
                            }
                        }
                        3 -> {
                            // The library's RocketLaunch vector is used directly, so this style
                            // never writes to a file-level cache.
                            icon = Icons.Filled.RocketLaunch
                        }
                        4 -> {
                            icon = paletteIcon
                            if (icon == null) {
                                val builder = IconBuilder("Filled.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                                        0, false, 96)
                                val fill = PackedColors.solid(PackedColors.Black)
                                val path = IconPathBuilder(4)
                                // The first sub-path draws the palette outline. The four that
                                // follow are circles of radius 1.5 centred on (17.5, 11.5), (14.5,
                                // 7.5), (6.5, 11.5) and (9.5, 7.5). For example, the first one
                                // starts at (17.5, 13) and goes through (16, 11.5), (17.5, 10) and
                                // (19, 11.5).
                                path.moveTo(12.0f, 2.0f)
                                path.curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f)
                                path.reflectiveCurveToRelative(4.49f, 10.0f, 10.0f, 10.0f)
                                path.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f)
                                path.curveToRelative(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f)
                                path.curveToRelative(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f)
                                path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
                                // An absolute horizontal line runs to x = 16 and keeps the current
                                // y value.
                                path.horizontalLineTo(16.0f)
                                path.curveToRelative(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
                                path.curveTo(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f)
                                path.close()
                                path.moveTo(17.5f, 13.0f)
                                path.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                                path.curveToRelative(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f)
                                path.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                                path.curveTo(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f)
                                path.close()
                                path.moveTo(14.5f, 9.0f)
                                path.curveTo(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f)
                                path.curveTo(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f)
                                path.reflectiveCurveTo(16.0f, 6.67f, 16.0f, 7.5f)
                                path.curveTo(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f)
                                path.close()
                                path.moveTo(5.0f, 11.5f)
                                path.curveTo(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f)
                                path.reflectiveCurveTo(8.0f, 10.67f, 8.0f, 11.5f)
                                path.curveTo(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f)
                                path.reflectiveCurveTo(5.0f, 12.33f, 5.0f, 11.5f)
                                path.close()
                                path.moveTo(11.0f, 7.5f)
                                path.curveTo(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f)
                                path.reflectiveCurveTo(8.0f, 8.33f, 8.0f, 7.5f)
                                path.curveTo(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f)
                                path.reflectiveCurveTo(11.0f, 6.67f, 11.0f, 7.5f)
                                path.close()
                                IconBuilder.addPath(builder, path.nodes, fill)
                                icon = builder.build()
                                paletteIcon = icon
                            }
                        }
                        5 -> {
                            icon = animationIcon
                            if (icon == null) {
                                val builder = IconBuilder("Filled.Animation", 24.0f, 24.0f, 24.0f, 24.0f,
                                        0L, 0, false, 96)
                                val fill = PackedColors.solid(PackedColors.Black)
                                val path = IconPathBuilder(4)
                                // The Animation icon is made of five closed sub-paths: an outer
                                // outline followed by four inner arcs, each starting with its own
                                // moveTo.
                                path.moveTo(15.0f, 2.0f)
                                path.curveToRelative(-2.71f, 0.0f, -5.05f, 1.54f, -6.22f, 3.78f)
                                path.curveToRelative(-1.28f, 0.67f, -2.34f, 1.72f, -3.0f, 3.0f)
                                path.curveTo(3.54f, 9.95f, 2.0f, 12.29f, 2.0f, 15.0f)
                                path.curveToRelative(0.0f, 3.87f, 3.13f, 7.0f, 7.0f, 7.0f)
                                path.curveToRelative(2.71f, 0.0f, 5.05f, -1.54f, 6.22f, -3.78f)
                                path.curveToRelative(1.28f, -0.67f, 2.34f, -1.72f, 3.0f, -3.0f)
                                path.curveTo(20.46f, 14.05f, 22.0f, 11.71f, 22.0f, 9.0f)
                                path.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                                path.close()
                                path.moveTo(9.0f, 20.0f)
                                path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                                path.curveToRelative(0.0f, -1.12f, 0.37f, -2.16f, 1.0f, -3.0f)
                                path.curveToRelative(0.0f, 3.87f, 3.13f, 7.0f, 7.0f, 7.0f)
                                path.curveToRelative(-0.84f, 0.63f, -1.88f, 1.0f, -3.0f, 1.0f)
                                path.close()
                                path.moveTo(12.0f, 17.0f)
                                path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                                path.curveToRelative(0.0f, -1.12f, 0.37f, -2.16f, 1.0f, -3.0f)
                                path.curveToRelative(0.0f, 3.86f, 3.13f, 6.99f, 7.0f, 7.0f)
                                path.curveToRelative(-0.84f, 0.63f, -1.88f, 1.0f, -3.0f, 1.0f)
                                path.close()
                                path.moveTo(16.7f, 13.7f)
                                path.curveToRelative(-0.53f, 0.19f, -1.1f, 0.3f, -1.7f, 0.3f)
                                path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                                path.curveToRelative(0.0f, -0.6f, 0.11f, -1.17f, 0.3f, -1.7f)
                                path.curveToRelative(0.53f, -0.19f, 1.1f, -0.3f, 1.7f, -0.3f)
                                path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                                path.curveToRelative(0.0f, 0.6f, -0.11f, 1.17f, -0.3f, 1.7f)
                                path.close()
                                path.moveTo(19.0f, 12.0f)
                                path.curveToRelative(0.0f, -3.86f, -3.13f, -6.99f, -7.0f, -7.0f)
                                path.curveToRelative(0.84f, -0.63f, 1.87f, -1.0f, 3.0f, -1.0f)
                                path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                                path.curveToRelative(0.0f, 1.12f, -0.37f, 2.16f, -1.0f, 3.0f)
                                path.close()
                                IconBuilder.addPath(builder, path.nodes, fill)
                                icon = builder.build()
                                animationIcon = icon
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The icon is sized with 48f. Its tint is PackedColors.White when selected, and
                    // otherwise PackedColors.Black with factor 0.7f.
                    IconKt.Icon(icon, null, modifier.size(48.dp),
                            if (selected) PackedColors.White else PackedColors.copy(0.7f, PackedColors.Black), composer, 432, 0)
                    // This closes the inner gradient node opened by the second
                    // startReusableNode(), which brings emission back to the outer box before the
                    // title.
                    composer.endGroup(true)
                    // Style name pinned to the top of the card
                    val label = style.displayName
                    // The text style is read from the composer via TypographyLocals.styles and cast to TypographyStyles. Its
                    // field i supplies the base style, which fontWeight and textColor are passed
                    // alongside.
                    val textStyle = (composer.consume(TypographyLocals.styles) as TypographyStyles).titleSmall
                    val fontWeight = FontWeight.Bold
                    // The text colour follows the same selected switch as the icon. When not
                    // selected, however, it uses plain Black with no 0.7f copy, so the label stays
                    // darker than the icon.
                    val textColor = if (selected) PackedColors.White else PackedColors.Black
                    val topCenter = Alignment.TopCenter
                    // Align comes before padding in the chain, so the label is first pinned to the
                    // outer box's top centre and then inset by 12.dp on every side.
                    TextKt.Text(label,
                            FoundationLayout.align(modifier,
                            topCenter).padding(12.dp), textColor, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle,
                            composer, 1572864, 0, 131000)
                    // This closes the outer node from the first startReusableNode(). Together with
                    // the inner close, it gives the two endGroup(true) calls for the two nodes
                    // opened in this branch.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The cast is to a non-null function type, so a null captured value throws here.
                // Only the function reference is kept, and it is not invoked in this branch.
                val onInsightClick = captured as () -> Unit?
                val itemScope = scope as LazyItemScope
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                if (composer.shouldExecute(1 and changed, (changed and 0x11) != 16)) {
                    // The caption is emitted before the card, so it comes first in this item's
                    // content.
                    ControlComponents.captionText("INSIGHTS", composer, 6)
                    val fillWidth = modifier.fillMaxWidth()
                    // A different callback on a later pass triggers a new ClickWrapper, so the
                    // card never fires an earlier callback.
                    val callbackChanged = composer.changed(onInsightClick)
                    var onClick = composer.rememberedValue()
                    // The same rule as the view-model branch applies: the wrapper is built on the
                    // first pass, when the slot is Composer.Empty, and again whenever
                    // callbackChanged is true.
                    if (callbackChanged || onClick === Composer.Empty) {
                        onClick = ClickWrapper(7, onInsightClick)
                        composer.updateRememberedValue(onClick)
                    }
                    // clickable is chained after fillMaxWidth, so the whole full-width card area
                    // responds to taps.
                    val clickableModifier = fillWidth.clickable(onClick = onClick as () -> Unit)
                    // One value is used for all four sides of the card's inner padding, giving
                    // 16.dp on each edge.
                    val padding = 16f
                    // The card body is remembered under a fixed key as PreferenceCardContent(5,
                    // selected), so it picks up this lambda's selected flag. The other integers
                    // are passed as given.
                    ControlComponents.themedCard(clickableModifier, null, 0.0f,
                            PaddingValues(padding.dp, padding.dp, padding.dp, padding.dp),
                            ComposableLambdas.rememberLambda(-941090970, PreferenceCardContent(5, selected), composer), composer, 27648, 6)
                } else {
                    // When skipped, neither the caption nor the card is emitted, and the
                    // remembered wrapper is left in place.
                    composer.skipToGroupEnd()
                }
                // This branch, like the others, returns Unit as the function's result.
                Unit
            }
        }
    }
}

/** The vintage style's icon (Filled.FilterVintage), built on first use. */
private var filterVintageIcon: ImageVector? = null

/** The Filled.Eco icon, built on first use. */
private var ecoIcon: ImageVector? = null

/** The Filled.DarkMode icon, built on first use. */
private var darkModeIcon: ImageVector? = null

/** The Filled.Palette icon, built on first use. */
private var paletteIcon: ImageVector? = null

/** The Filled.Animation icon, built on first use. */
private var animationIcon: ImageVector? = null
