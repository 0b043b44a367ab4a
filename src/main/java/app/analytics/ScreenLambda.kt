/*
 * Runs one of many Compose bodies, measuring steps or slot callbacks from a single two-argument
 * function object, picking the body by the branch index fixed at construction. The two closed-over
 * values travel in captured and extra, and each branch casts them to the types it needs. In most
 * branches p1 is the Composer and p2 the changed flags: short branches forward to a screen
 * composable, while longer ones build layout nodes inline with startReusableNode, the node setters
 * and a closing endGroup. Branches 4, 6 and the fallback instead take a density or a measure scope
 * in p1 and Constraints in p2, and branch 20 takes a slot index and a value. Each inline branch
 * reads remembered slots in a fixed order, so that order must stay the same on every
 * recomposition.
 */
package app.analytics

import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import datastore.prefs.SettingsSnapshot
import app.history.HistoryItemUiState
import app.history.HistoryScreen
import app.history.dismissButtonIcon
import app.history.HistoryViewModel
import app.initialization.SuspendTask
import app.initialization.InitializationViewModel
import app.settings.SettingsComposables
import app.settings.SettingsViewModel
import app.ui.ThemeChangeLogger
import app.ui.ScreenContent
import app.ui.WallpaperScreens
import app.ui.controls.ControlComponents
import app.ui.dialogs.AppDialogsKt
import app.ui.dialogs.InfoCardContent
import app.wallpaper.ui.ManifestViewModel
import app.wallpaper.ui.ModeSelectionScreen
import app.wallpaper.ui.SetupStepScreen
import app.wallpaper.ui.StartUsageScreen
import app.wallpaper.ui.buttonLabel
import app.wallpaper.ui.SetupViewModel
import app.wallpaper.ui.SourcesViewModel
import java.io.File
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import compose.lambda.ComposableContent
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import compose.node.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.callbacks.StateClickAction
import app.callbacks.ClickAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import compose.node.ComposeHelpers
import material.TextKt
import material.Material3
import material.TypographyStyles
import material.SchemeColors
import material.TypographyLocals
import material.ColorSchemeLocals
import layout.FoundationLayout
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBarsPadding
import r0.EffectCalls
import compose.node.Updater
import androidx.compose.runtime.mutableStateOf
import compose.node.ComposeUiNode
import compose.lambda.ComposableLambdas
import graphics.PackedColors
import androidx.compose.ui.graphics.RectangleShape
import app.ui.SetupFlagEffect
import compose.node.ComposableCalls
import compose.node.ModifierCalls

/**
 * Holds one captured branch of a screen lambda; the branch index selects the body.
 */
class ScreenLambda(
    @JvmField val branch: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Reorders its arguments into the primary constructor and drops the Int; for example
     * ScreenLambda(x, 0, 5, y) gives branch 5 with captured x and extra y.
     */
    constructor(captured: Any?, ignored: Int, branch: Int, extra: Any?) : this(branch, captured, extra)

    /**
     * A captured or extra value of the wrong type for the chosen branch fails at that branch's
     * first cast with a ClassCastException. Casts to generic function or state types check only
     * the raw type, so a wrong parameter type shows up later, at the call.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The empty Modifier companion, used as the base of every modifier chain built below.
        val modifier = Modifier
        // Values read back with composer.rememberedValue() are compared to Composer.Empty by identity.
        // A match means nothing was stored yet, so the value is built and stored with
        // updateRememberedValue.
        // Branches 4, 6 and the last one return the result of their final call. Every other branch
        // returns Unit.
        return when (branch) {
            // Forwards to StatsPanel. The changed argument is the result of updateChangedFlags(1),
            // not p2, and p2 is never read here.
            0 -> {
                val stats = captured as LearningState
                val onBack = extra as androidx.compose.foundation.ScrollState
                val composer = p1 as Composer
                InsightsScreens.StatsPanel(stats, onBack, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Forwards the error text and retry callback to ErrorState. As in branch 0, p2 is not
            // read.
            1 -> {
                val message = captured as String
                val onRetry = extra as () -> Unit
                val composer = p1 as Composer
                InsightsScreens.ErrorState(message, onRetry, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Builds a Box holding an animated content area and a transparent top app bar, with
            // onDismiss wired to the bar's navigation icon.
            2 -> {
                val isComplete = captured as State<Any?>
                val onDismiss = extra as () -> Unit
                val composer = p1 as Composer
                // p2 must be an Int here. For example changed = 3 gives a first argument of 1 and
                // a second argument of true, so the body runs.
                val changed = p2 as Int
                // The body runs only when shouldExecute returns true; otherwise skipToGroupEnd() is called instead. The
                // second argument is false only when the low two bits of changed are 2, for
                // example changed = 6.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A Box measure policy aligned to the top start corner. Branch 8 uses the same
                    // call for its Box.
                    val measurePolicy = FoundationLayout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // hashCode() folds compositeKeyHashCode into an Int. That Int is what the
                    // remembered slot is compared with below and what gets written to the node.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Resolves the modifier against the current composition before it is set on
                    // the node.
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Each startReusableNode() is closed by a later endGroup(true). The steps between follow a fixed
                    // order: createNode(factory) or useNode(), measure policy, locals, key hash, then modifier.
                    composer.startReusableNode()
                    // On the first composition inserting is true and a new node is made from
                    // factory. On later passes the existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so an unchanged hash costs no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater.write(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, composer, ComposeUiNode.SetModifier)
                    // isComplete.value must hold a Boolean; a null or non-Boolean value throws at
                    // this cast. The content fades in and out as the value flips.
                    ComposableCalls.AnimatedVisibility(
                        isComplete.value as Boolean, null, fadeIn(),
                        fadeOut(), null, InsightsScreens.animatedContent, composer, 200064, 18,
                    )
                    // Zero insets stop the bar from adding window insets itself. The status bar
                    // gap instead comes from statusBarsPadding in barModifier, followed by 16dp of
                    // vertical padding.
                    val windowInsets = WindowInsets(0, 0, 0, 0)
                    // The bar colors use a transparent container, so whatever the Box shows behind
                    // the bar stays visible.
                    val barColors = Material3.topAppBarColors(PackedColors.Transparent, composer)
                    val barModifier = modifier.statusBarsPadding().padding(vertical = 16.dp)
                    // Wraps onDismiss in NavigationIconLambda with code 0. rememberLambda uses the
                    // fixed key so the same wrapper is found on every recomposition.
                    val navigationIcon = ComposableLambdas.rememberLambda(-991003022, NavigationIconLambda(0, onDismiss), composer)
                    Material3.TopAppBar(
                        InsightsScreens.topBarTitle, barModifier, navigationIcon, null, 0.0f, windowInsets,
                        barColors, composer, 390, 152,
                    )
                    // Closes the node opened by startReusableNode() above.
                    composer.endGroup(true)
                } else {
                    // When skipping, the node built on an earlier pass stays as it was.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Forwards onBack and the AnalyticsViewModel to LearningScreen with forced flags. p2
            // is not read.
            3 -> {
                val onBack = captured as () -> Unit
                val viewModel = extra as AnalyticsViewModel
                val composer = p1 as Composer
                InsightsScreens.LearningScreen(onBack, viewModel, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Computes column widths and offsets for a vertical grid. No composer is involved: p1
            // is the Density and p2 the Constraints.
            4 -> {
                val gridCells = captured as androidx.compose.foundation.lazy.grid.GridCells
                val arrangement = extra as androidx.compose.foundation.layout.Arrangement.Horizontal
                val density = p1 as androidx.compose.ui.unit.Density
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                // Cell sizes are split out of a finite width, so an unbounded maxWidth is rejected
                // before any arithmetic.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // Compute the item arrangement.
                val width = constraints.maxWidth
                // Spacing is converted to pixels with the same density. For example
                // GridCells.Fixed(3) with width 300 and spacing 0 gives sizes [100, 100, 100].
                val sizes = with(gridCells) { density.calculateCrossAxisCellSizes(width, with(density) { arrangement.spacing.roundToPx() }) }.toIntArray()
                // Holds one position per size; arrange fills it left to right, for example 3
                // cells give 3 positions.
                val positions = IntArray(sizes.size)
                // arrange writes each cell's start offset into positions, always laid out left to
                // right. For example Arrangement.Start with sizes [100, 100, 100] gives [0, 100,
                // 200].
                with(arrangement) { density.arrange(width, sizes, androidx.compose.ui.unit.LayoutDirection.Ltr, positions) }
                a1.t_2(sizes, positions)
            }
            // Builds a column that explains a detected background service, asks whether to disable
            // it, shows an info card, and adds a second card while showWarning is true.
            5 -> {
                val serviceName = captured as String
                // extra must be a MutableState, but this branch only reads it.
                val showWarning: State<Any?> = extra as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = modifier.fillMaxWidth()
                    // Children are stacked with 12dp between them and aligned to the start edge.
                    val measurePolicy = FoundationLayout.columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater.write(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, composer, ComposeUiNode.SetModifier)
                    // The service name is placed inside quotes in the sentence. For example
                    // serviceName X gives a message that begins with We detected "X".
                    val message = "We detected \"" + serviceName +
                        "\" running on your device. This service prevents Vanderwaals from changing your wallpaper automatically."
                    // The typography local is read through consume. Both texts use its bodyMedium
                    // style, and the second one also sets FontWeight.Medium.
                    val typography = TypographyLocals.styles
                    val messageStyle = (composer.consume(typography) as TypographyStyles).bodyMedium
                    TextKt.Text(
                        message, null, ComposeHelpers.color(PackedColors.Unspecified), 0L, null, null, 0L, androidx.compose.ui.text.style.TextAlign.Start, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0,
                        130046,
                    )
                    val questionStyle = (composer.consume(typography) as TypographyStyles).bodyMedium
                    TextKt.Text(
                        "Would you like to disable it so auto-change can work?", null, ComposeHelpers.color(PackedColors.Unspecified), 0L, null, FontWeight.Medium,
                        0L, androidx.compose.ui.text.style.TextAlign.Start, 0L, 0, false, 0, 0, questionStyle, composer, 1572870, 0, 129982,
                    )
                    val colorScheme = ColorSchemeLocals.colors
                    // The card color is errorContainer from the current scheme, copied with 0.3f.
                    // The card body is an InfoCardContent built from serviceName.
                    val cardColors = Material3.cardColors(PackedColors.copy(0.3f, (composer.consume(colorScheme) as SchemeColors).errorContainer), composer)
                    // The card content lambda is remembered under a fixed key, so the same
                    // InfoCardContent wrapper is kept across recompositions.
                    Material3.Card(
                        modifier.fillMaxWidth(), null, cardColors, null,
                        ComposableLambdas.rememberLambda(1574732381, InfoCardContent(serviceName, 0), composer), composer, 196614, 26,
                    )
                    // The extra warning card is only shown while its state is set.
                    if (showWarning.value as Boolean) {
                        // The two sides of this if open groups with different keys. Whichever one
                        // opened is closed by endGroup(false) below.
                        composer.startReplaceGroup(-520749431)
                        // The warning card uses secondaryContainer copied with the same 0.3f, and
                        // fixed content from serviceWarningContent.
                        val warningColors = Material3.cardColors(PackedColors.copy(0.3f, (composer.consume(colorScheme) as SchemeColors).secondaryContainer), composer)
                        Material3.Card(
                            modifier.fillMaxWidth(), null, warningColors, null,
                            AppDialogsKt.serviceWarningContent, composer, 196614, 26,
                        )
                    } else {
                        // This side opens an empty group, so both sides leave exactly one group
                        // for the endGroup(false) that follows.
                        composer.startReplaceGroup(-525971753)
                    }
                    // endGroup(false) closes the group from startReplaceGroup; endGroup(true) then closes the node from startReusableNode().
                    composer.endGroup(false)
                    // Finishes the column node, after the group opened inside it has been closed.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Runs a measure step rather than a composable: p1 is the SubcomposeMeasureScope and
            // p2 the Constraints, both handed on to measurePolicy.a.
            6 -> {
                val itemProvider = captured as d0.v_2
                val measurePolicy = extra as b0.p_2
                val scope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                measurePolicy.a(d0.z_2(itemProvider, scope), constraints)
            }
            // Forwards onBack and the HistoryViewModel to HistoryScreen with forced flags. p2 is
            // not read.
            7 -> {
                val onBack = captured as () -> Unit
                val viewModel = extra as HistoryViewModel
                val composer = p1 as Composer
                HistoryScreen(onBack, viewModel, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Shows one history item full screen: a black Box that dismisses on any tap, the
            // wallpaper image cropped to fill it, and a close button at the top end corner.
            8 -> {
                val state = captured as MutableState<Any?>
                val item = extra as HistoryItemUiState
                // The cropped path is read before the skip check. It decides whether the image
                // comes from disk or from the thumbnail URL.
                val localCroppedPath = item.localCroppedPath
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fillMaxSize = Modifier.fillMaxSize()
                    val background = ModifierCalls.background(fillMaxSize, PackedColors.Black, RectangleShape)
                    // This is the first remembered slot of the branch. The dismiss action is
                    // created only while the slot is empty, so later passes keep the first
                    // StateClickAction even if a different state object arrives.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = StateClickAction(state, 3)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The clickable sits on the full-size black background, so a tap anywhere
                    // inside the Box runs the dismiss action.
                    val clickable = background.clickable(onClick = onDismiss as () -> Unit)
                    val measurePolicy = FoundationLayout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(clickable)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater.write(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, composer, ComposeUiNode.SetModifier)
                    // Get wallpaper file to display
                    val wallpaperFile: Any? = if (File(localCroppedPath).exists()) {
                        File(localCroppedPath)
                    } else {
                        item.wallpaper.thumbnailUrl
                    }
                    // Crop scaling fills the whole Box, cutting off whatever does not fit the
                    // aspect ratio.
                    val imageOptions = com.skydoves.landscapist.ImageOptions(contentScale = androidx.compose.ui.layout.ContentScale.Crop)
                    // The lambda handed to GlideImage is rebuilt whenever changedInstance reports
                    // a different wallpaperFile object, or when its slot is still empty.
                    val fileChanged = composer.changedInstance(wallpaperFile)
                    var imageModel = composer.rememberedValue()
                    if (fileChanged || imageModel === Composer.Empty) {
                        imageModel = { wallpaperFile }
                        composer.updateRememberedValue(imageModel)
                    }
                    // Render wallpaper thumbnail
                    ComposableCalls.GlideImage(
                        imageModel as () -> Any?, fillMaxSize, null, null, null, null, imageOptions, null, null, null, null,
                        composer, 48, 0, 16252,
                    )
                    // The close button uses its own slot and code 5, separate from the dismiss
                    // action's code 3, even though both act on the same state.
                    var onClose = composer.rememberedValue()
                    if (onClose === Composer.Empty) {
                        onClose = StateClickAction(state, 5)
                        composer.updateRememberedValue(onClose)
                    }
                    val closeAction = onClose as () -> Unit
                    val alignment = Alignment.TopEnd
                    // align places the button in the Box's top end corner, with 16dp of padding
                    // around it.
                    Material3.IconButton(
                        closeAction,
                        FoundationLayout.align(modifier, alignment).padding(16.dp),
                        false, null, null, dismissButtonIcon, composer, 1572870, 60,
                    )
                    // Finishes the Box node opened by startReusableNode.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds a text button that runs onClick with the time picker state. p2 supplies the
            // changed flags.
            9 -> {
                val onClick = captured as (Any?) -> Unit
                val state = extra as androidx.compose.material3.TimePickerState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // or is used instead of || so both changed checks always run. Each check
                    // consumes a slot, and short-circuiting would shift the slots that follow.
                    val inputsChanged = composer.changed(onClick) or composer.changedInstance(state)
                    var action = composer.rememberedValue()
                    if (inputsChanged || action === Composer.Empty) {
                        action = ClickAction(6, onClick, state)
                        composer.updateRememberedValue(action)
                    }
                    // The button label comes from buttonLabel. The action is rebuilt when either
                    // input changes or when its slot is empty.
                    Material3.TextButton(
                        action as () -> Unit, null, false, null, null, null, buttonLabel, composer,
                        805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Forwards onComplete and the ManifestViewModel to SetupStepScreen with forced flags.
            10 -> {
                val onComplete = captured as () -> Unit
                val viewModel = extra as ManifestViewModel
                val composer = p1 as Composer
                SetupStepScreen(onComplete, viewModel, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Forwards a one-argument onComplete and the SetupViewModel to ModeSelectionScreen
            // with forced flags.
            11 -> {
                val onComplete = captured as (Any?) -> Unit
                val vm = extra as SetupViewModel
                val composer = p1 as Composer
                ModeSelectionScreen(onComplete, vm, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Forwards onGetStarted and the SourcesViewModel to StartUsageScreen with forced
            // flags.
            12 -> {
                val onGetStarted = captured as () -> Unit
                val vm = extra as SourcesViewModel
                val composer = p1 as Composer
                StartUsageScreen(onGetStarted, vm, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Passes captured as a List and extra as a Collection to InsightsListStandIn.draw,
            // with forced flags.
            13 -> {
                val insights = captured as List<Any?>
                val collection = extra as Collection<Any?>
                val composer = p1 as Composer
                InsightsListStandIn.draw(insights, collection, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Runs content inside SaveableStateProvider with the captured SaveableStateHolder, so
            // state saved by that content is kept in the holder.
            14 -> {
                val gridState = captured as SaveableStateHolder
                val content = extra as ComposableContent
                val composer = p1 as Composer
                ComposableCalls.SaveableStateProvider(gridState, content, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Builds an hour and minute picker: an outer column holds a centered row with an hour
            // column, a colon and a minute column. Each column is an up button, a two-digit value
            // and a down button.
            15 -> {
                val hourState = captured as MutableState<Any?>
                val minuteState = extra as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val fullWidth = modifier.fillMaxWidth()
                    val verticalArrangement = Arrangement.Top
                    // The outer and inner columns all use top arrangement with children centered
                    // horizontally.
                    val columnPolicy = FoundationLayout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(fullWidth)
                    // The same node factory is used for all four nodes in this branch.
                    val factory = ComposeUiNode.Constructor
                    // This is the outermost of four nested nodes: column, row, hour column, minute
                    // column. Each needs its own endGroup(true), at 418, 466, 467 and 468.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The four node setters are fetched once here and reused for the row and both
                    // inner columns.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(columnLocals, composer, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        Updater.write(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set(columnModifier, composer, setModifier)

                    val horizontalArrangement = Arrangement.Center
                    val verticalAlignment = Alignment.CenterVertically
                    val rowFullWidth = modifier.fillMaxWidth()
                    // The row centers its children along both axes across the full width.
                    val rowPolicy = FoundationLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(rowFullWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(rowPolicy, composer, setMeasurePolicy)
                    Updater.set(rowLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        Updater.write(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.set(rowModifier, composer, setModifier)

                    // Hour column: button, two-digit value, button.
                    val hourPolicy = FoundationLayout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48)
                    val hourKeyHash = composer.compositeKeyHashCode.hashCode()
                    val hourLocals = composer.currentCompositionLocalMap
                    // The hour and minute columns use the plain modifier, so they wrap their
                    // content rather than filling the width.
                    val hourModifier = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(hourPolicy, composer, setMeasurePolicy)
                    Updater.set(hourLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hourKeyHash) {
                        Updater.write(hourKeyHash, composer, hourKeyHash, setKeyHash)
                    }
                    Updater.set(hourModifier, composer, setModifier)
                    // Each time button passes its own code (15 to 18) to StateClickAction. Each action is
                    // stored once and not keyed on hourState or minuteState.
                    var hourTopAction = composer.rememberedValue()
                    // Codes 15 and 16 act on hourState, while 17 and 18 act on minuteState.
                    if (hourTopAction === Composer.Empty) {
                        hourTopAction = StateClickAction(hourState, 15)
                        composer.updateRememberedValue(hourTopAction)
                    }
                    Material3.IconButton(
                        hourTopAction as () -> Unit, null, false, null, null, SettingsComposables.hourTopIcon, composer,
                        1572870, 62,
                    )
                    // The value is read through Number, so any numeric type works, but null
                    // throws. %02d pads to two digits: 7 becomes 07, 12 stays 12, and 123 is not
                    // cut.
                    val hourText = String.format("%02d", (hourState.value as Number).toInt())
                    val typography = TypographyLocals.styles
                    TextKt.Text(
                        hourText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TypographyStyles).headlineLarge, composer, 0, 0, 131070,
                    )
                    var hourBottomAction = composer.rememberedValue()
                    if (hourBottomAction === Composer.Empty) {
                        hourBottomAction = StateClickAction(hourState, 16)
                        composer.updateRememberedValue(hourBottomAction)
                    }
                    Material3.IconButton(
                        hourBottomAction as () -> Unit, null, false, null, null, SettingsComposables.hourBottomIcon,
                        composer, 1572870, 62,
                    )
                    // Finishes the hour column before the separator is added to the row.
                    composer.endGroup(true)

                    val separatorStyle = (composer.consume(typography) as TypographyStyles).headlineLarge
                    // A colon with 8dp of padding on each side separates the hour and minute
                    // columns.
                    TextKt.Text(
                        ":", modifier.padding(horizontal = 8.dp), 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, separatorStyle, composer, 54, 0, 131068,
                    )

                    // Minute column: button, two-digit value, button.
                    val minutePolicy = FoundationLayout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48)
                    val minuteKeyHash = composer.compositeKeyHashCode.hashCode()
                    val minuteLocals = composer.currentCompositionLocalMap
                    val minuteModifier = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(minutePolicy, composer, setMeasurePolicy)
                    Updater.set(minuteLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != minuteKeyHash) {
                        Updater.write(minuteKeyHash, composer, minuteKeyHash, setKeyHash)
                    }
                    Updater.set(minuteModifier, composer, setModifier)
                    // Reads the minute column's first remembered slot, which sits after every slot
                    // used by the hour column.
                    var minuteTopAction = composer.rememberedValue()
                    if (minuteTopAction === Composer.Empty) {
                        minuteTopAction = StateClickAction(minuteState, 17)
                        composer.updateRememberedValue(minuteTopAction)
                    }
                    Material3.IconButton(
                        minuteTopAction as () -> Unit, null, false, null, null, SettingsComposables.minuteTopIcon,
                        composer, 1572870, 62,
                    )
                    TextKt.Text(
                        String.format("%02d", (minuteState.value as Number).toInt()),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typography) as TypographyStyles).headlineLarge,
                        composer, 0, 0, 131070,
                    )
                    var minuteBottomAction = composer.rememberedValue()
                    if (minuteBottomAction === Composer.Empty) {
                        minuteBottomAction = StateClickAction(minuteState, 18)
                        composer.updateRememberedValue(minuteBottomAction)
                    }
                    Material3.IconButton(
                        minuteBottomAction as () -> Unit, null, false, null, null, SettingsComposables.minuteBottomIcon,
                        composer, 1572870, 62,
                    )
                    // The three calls close, in order, the minute column, the row and the outer
                    // column.
                    composer.endGroup(true)
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds a dialog text button that runs ClickAction 11 with the SettingsViewModel and
            // the onNavigateBack state.
            16 -> {
                val state = captured as SettingsViewModel
                val onNavigateBack = extra as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the view model instance is checked. A different onNavigateBack state
                    // alone does not rebuild the remembered action.
                    val stateChanged = composer.changedInstance(state)
                    var action = composer.rememberedValue()
                    if (stateChanged || action === Composer.Empty) {
                        action = ClickAction(11, state, onNavigateBack)
                        composer.updateRememberedValue(action)
                    }
                    Material3.TextButton(
                        action as () -> Unit, null, false, null, null, null, SettingsComposables.dialogButtonLabel,
                        composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Forwards the modifier and content to cardContentSlot. Here updateChangedFlags gets
            // 55 instead of the 1 used by most forwarding branches.
            17 -> {
                val contentModifier = captured as Modifier
                val content = extra as ComposableContent
                val composer = p1 as Composer
                ControlComponents.cardContentSlot(contentModifier, content, composer, ComposeHelpers.updateChangedFlags(55))
                Unit
            }
            // Calls a on the captured dialog with dialogState and forced flags. p2 is not read.
            18 -> {
                val dialog = captured as o0.y0_2
                val dialogState = extra as c4.g_2
                val composer = p1 as Composer
                dialog.a(dialogState, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Calls a on the captured object with the state from extra and forced flags. p2 is not
            // read.
            19 -> {
                val ui = captured as o0.b1_2
                val state = extra as o0.j3_2
                val composer = p1 as Composer
                ui.a(state, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
            // Here p1 is a slot index and p2 the value found there. The branch acts according to
            // the value's type.
            20 -> {
                val holder = captured as z0.i
                val slots = extra as r0.f2_2
                val index = p1 as Int
                // A value matching none of the three types is ignored.
                when (val value = p2) {
                    is r0.j_2 -> {
                        holder.f.b(value)
                    }
                    is r0.y1_2 -> {
                        // A value whose a field is an r0.p_2 is skipped entirely. Otherwise
                        // r0.s_2.f runs with the slots and index before holder.e.
                        if (value.a !is r0.p_2) {
                            r0.s_2.f(slots, index, value)
                            holder.e(value)
                        }
                    }
                    is r0.r1_2 -> {
                        // For this type the same r0.s_2.f call runs first, then d is called on the
                        // value.
                        r0.s_2.f(slots, index, value)
                        value.d()
                    }
                }
                Unit
            }
            // Composes the activity's root: remembers a coroutine scope and a dialog state, gets
            // the initialization view model, collects its flows and the settings, picks the theme,
            // launches side effects, then renders ScreenContent inside the theme.
            21 -> {
                val activity = captured as MainActivity
                val ref = extra as kotlin.jvm.internal.Ref.BooleanRef
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The coroutine scope is created once and kept in the first slot.
                    var scopeValue = composer.rememberedValue()
                    if (scopeValue === Composer.Empty) {
                        scopeValue = EffectCalls.rememberScope(composer)
                        composer.updateRememberedValue(scopeValue)
                    }
                    val coroutineScope = scopeValue as CoroutineScope
                    var dialogValue = composer.rememberedValue()
                    if (dialogValue === Composer.Empty) {
                        // The dialog state starts as null and is shared by the setup effect, the
                        // dialog effect and ScreenContent.
                        dialogValue = mutableStateOf(null)
                        composer.updateRememberedValue(dialogValue)
                    }
                    val dialogState = dialogValue as MutableState<Any?>
                    // Composing with no ViewModelStoreOwner in scope throws here, before any view
                    // model is requested.
                    val owner: ViewModelStoreOwner = ComposableCalls.localViewModelStoreOwner(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // The owner's default creation extras are used when it has them; otherwise the
                    // empty extras are passed.
                    val extras: androidx.lifecycle.viewmodel.CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        androidx.lifecycle.viewmodel.CreationExtras.Empty
                    }
                    // The view model comes from the owner's store, so repeat passes with the same
                    // owner get the same instance.
                    val viewModel = ComposableCalls.viewModel(InitializationViewModel::class, owner, null, extras, composer) as InitializationViewModel
                    // All nine states are collected on every pass and passed to ScreenContent
                    // below.
                    val firstState = EffectCalls.collect(viewModel.isReady, composer)
                    val secondState = EffectCalls.collect(viewModel.statusMessage, composer)
                    val thirdState = EffectCalls.collect(viewModel.subtitle, composer)
                    val fourthState = EffectCalls.collect(viewModel.downloadProgress, composer)
                    val fifthState = EffectCalls.collect(viewModel.isLoading, composer)
                    val sixthState = EffectCalls.collect(viewModel.isMigrationNeeded, composer)
                    val seventhState = EffectCalls.collect(viewModel.isMigrating, composer)
                    val eighthState = EffectCalls.collect(viewModel.migrationProgress, composer)
                    val ninthState = EffectCalls.collect(viewModel.migrationStatus, composer)
                    val settingsStore = activity.settingsViewModel.settingsDataStore
                    // The settings value is read as nullable, since settingsState.value may be
                    // null.
                    val settingsState = EffectCalls.collect(settingsStore.settingsFlow, null, null, composer)
                    val systemDark = ComposableCalls.isSystemInDarkTheme(composer)
                    val settings = settingsState.value as SettingsSnapshot?
                    val themeMode = settings?.themeMode
                    // The saved mode wins; anything else follows the system setting.
                    val isDarkTheme = when (themeMode) {
                        "light" -> false
                        "dark" -> true
                        else -> systemDark
                    }
                    // The settings state is read again only for the log line; it carries the same
                    // value used to choose the theme.
                    val latestSettings = settingsState.value as SettingsSnapshot?
                    Log.d(
                        "MainActivity",
                        "MainActivity Theme: mode=${latestSettings?.themeMode}, system=$systemDark, final=$isDarkTheme",
                    )
                    // The ThemeChangeLogger is rebuilt when isDarkTheme changes, and its effect is
                    // keyed on isDarkTheme as well.
                    val darkChanged = composer.changed(isDarkTheme)
                    var themeEffect = composer.rememberedValue()
                    if (darkChanged || themeEffect === Composer.Empty) {
                        themeEffect = ThemeChangeLogger(isDarkTheme, null)
                        composer.updateRememberedValue(themeEffect)
                    }
                    EffectCalls.launch(isDarkTheme, composer, themeEffect as (Any?, Any?) -> Any?)
                    // or again keeps both change checks running, so the slot order stays fixed.
                    // The effect is rebuilt when the activity instance or the theme changes.
                    val activityOrThemeChanged = composer.changedInstance(activity) or composer.changed(isDarkTheme)
                    var activityThemeEffect = composer.rememberedValue()
                    if (activityOrThemeChanged || activityThemeEffect === Composer.Empty) {
                        activityThemeEffect = app.core.lifecycle.ActivityUpdateSuspend(activity, isDarkTheme, 1)
                        composer.updateRememberedValue(activityThemeEffect)
                    }
                    EffectCalls.launch(isDarkTheme, composer, activityThemeEffect as Any)
                    // This effect is keyed on Unit, and its object is built anew on every pass
                    // instead of being remembered.
                    EffectCalls.launch(Unit, composer, SetupFlagEffect(activity, ref, dialogState, null, 16))
                    // Each changedInstance(activity) call here belongs to its own effect. Every effect keeps its
                    // own call even though the argument is the same.
                    val activityChanged = composer.changedInstance(activity)
                    var dialogEffect = composer.rememberedValue()
                    if (activityChanged || dialogEffect === Composer.Empty) {
                        // The dialog effect is rebuilt only when the activity instance changes,
                        // and it is launched with a Unit key.
                        dialogEffect = n0.h_2(activity, dialogState, null, 12)
                        composer.updateRememberedValue(dialogEffect)
                    }
                    EffectCalls.launch(Unit, composer, dialogEffect as (Any?, Any?) -> Any?)
                    val activityChangedAgain = composer.changedInstance(activity)
                    var activityEffect = composer.rememberedValue()
                    if (activityChangedAgain || activityEffect === Composer.Empty) {
                        // SuspendTask 4 is rebuilt when the activity instance changes, and it is
                        // also launched with a Unit key.
                        activityEffect = SuspendTask(4, activity, null)
                        composer.updateRememberedValue(activityEffect)
                    }
                    EffectCalls.launch(Unit, composer, activityEffect as (Any?, Any?) -> Any?)
                    // ScreenContent takes dialogState between fifthState and sixthState, and 0
                    // last. The argument order must match that constructor.
                    theme.Theme.render(
                        isDarkTheme,
                        ComposableLambdas.rememberLambda(
                            1402234722,
                            ScreenContent(
                                viewModel, activity, firstState, secondState, thirdState, fourthState, fifthState,
                                dialogState, sixthState, seventhState, eighthState, ninthState, 0,
                            ),
                            composer,
                        ),
                        composer, 432,
                    )
                } else {
                    // When skipping, none of the effects or collections above are re-run on this
                    // pass.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Forwards the icon and label to showLabel, with flags taken from
            // updateChangedFlags(49).
            22 -> {
                val image = captured as ImageVector
                val label = extra as String
                val composer = p1 as Composer
                WallpaperScreens.showLabel(image, label, composer, ComposeHelpers.updateChangedFlags(49))
                Unit
            }
            else -> {
                // Every branch value not listed above, including negative ones and those above 22,
                // ends up here and casts captured to MeasurePolicy.
                val measurePolicy = captured as MeasurePolicy
                // In this branch captured is a MeasurePolicy, extra the content, p1 a
                // SubcomposeMeasureScope and p2 the Constraints.
                val content = extra as ComposableContent
                val scope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                val boxScope = z.r_2(scope, constraints)
                // The content and the scope built from p1 and p2 are packed together for the
                // subcomposed slot.
                val slotContent = d0.t_2(10, content, boxScope)
                // subcompose always uses the Unit slot id, so each measure pass recomposes the
                // same slot. The resulting measurables are then measured by the captured policy
                // under the given constraints.
                measurePolicy.run { scope.measure(scope.subcompose(Unit, ComposableContent(-431986394, slotContent, true).content()), constraints) }
            }
        }
    }
}
