/*
 * Draws one of five kinds of composable content chosen by kind, and casts arg1 to arg3 to the
 * types that kind expects. Kind 0 draws an icon, a gap and a label, and flag picks which icon.
 * Kind 1 draws a start button, kind 2 a clickable wallpaper tile with a feedback overlay, and kind
 * 3 a confirm button with a warning row when nothing is selected. Any other value draws a
 * battery-optimization card, and in kinds 1 to 4 flag is the dark-theme switch. Each branch treats
 * composerArg as the Composer and changedArg as an Int, and calls skipToGroupEnd when
 * shouldExecute refuses. Click actions and the battery check are kept in composer slots, and every
 * group or node a branch opens is closed by a matching endGroup before it returns.
 */
package app.history

import android.content.Context
import android.os.PowerManager
import android.util.Log
import androidx.compose.ui.platform.LocalContext
import app.common.CallbackAction
import app.common.CommonComposables
import app.wallpaper.ui.ApplicationSettingsViewModel
import app.wallpaper.ui.FinishState
import app.wallpaper.ui.StartButtonLambda
import app.components.OverlaySlotLambda
import app.settings.ChangeInterval
import app.settings.SettingsAction
import app.settings.SettingsComposables
import app.settings.SettingsState
import app.settings.SettingsViewModel
import app.ui.controls.ControlComponents
import f5.z_2
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import app.ui.theme.ColorPalette
import compose.node.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxSize
import material.TextKt
import material.IconKt
import material.Material3
import material.TypographyStyles
import material.SchemeColors
import material.TypographyLocals
import material.ColorSchemeLocals
import layout.FoundationLayout
import compose.node.Updater
import compose.node.ComposeUiNode
import compose.lambda.ComposableLambdas
import graphics.PackedColors
import androidx.compose.ui.graphics.RectangleShape
import icons.IconBuilder
import icons.IconPathBuilder
import compose.node.ComposableCalls
import compose.node.ModifierCalls

/**
 * Composable content lambda shared by several screens; [kind] selects which content is drawn.
 */
class ScreenContentLambda(
    val flag: Boolean,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind 2 instance. isDarkTheme goes to flag, and onAction, wallpaper and feedback
     * fill arg1 to arg3 in that order, which matches the casts in the kind 2 branch.
     */
    constructor(
        onAction: (Any?) -> Any?,
        wallpaper: WallpaperMetadata,
        feedback: Boolean?,
        isDarkTheme: Boolean
    ) : this(isDarkTheme, onAction, wallpaper, feedback, 2)

    /**
     * scope is never read, and every branch returns Unit. The casts of arg1 to arg3 must match the
     * kind the instance was built with, or the first run throws a ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // No kind value is rejected: anything other than 0 to 3 falls to the battery card branch.
        return when (kind) {
            // Kind 0 emits an icon, a 6 dp spacer and a SemiBold labelSmall text, in that order,
            // into whatever layout scope the caller provides.
            0 -> {
                val selectedIcon = arg1 as ImageVector
                val defaultIcon = arg2 as ImageVector
                val label = arg3 as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body runs only when shouldExecute accepts the bits of changed. Otherwise the
                // branch calls skipToGroupEnd and emits nothing new.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // When flag is true the tab shows selectedIcon, and when it is false it shows
                    // defaultIcon.
                    val icon = if (!flag) defaultIcon else selectedIcon
                    val modifier = Modifier
                    // The label doubles as the icon's content description, so one string serves
                    // both the icon and the visible text.
                    IconKt.Icon(icon, label, modifier.size(16.dp), 0L, composer, 384, 8)
                    FoundationLayout.Spacer(modifier.width(6.dp), composer)
                    // labelSmall is read from the TypographyLocals.styles value current at this
                    // point in the tree, not from a fixed style.
                    val textStyle = (composer.consume(TypographyLocals.styles) as TypographyStyles).labelSmall
                    TextKt.Text(label, null, 0L, 0L, null, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                        1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 1 draws a full-width, 56 dp tall button with 16 dp rounded corners. Its content
            // comes from StartButtonLambda, which is built with setupState.
            1 -> {
                val isDarkTheme = flag
                val viewModel = arg1 as ApplicationSettingsViewModel
                val canContinue = arg2 as State<*>
                val setupState = arg3 as MutableState<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Both conditions must hold to enable the button: canContinue alone is not
                    // enough while setupState is Finishing.
                    val enabled = (canContinue.value as Boolean) && setupState.value !is FinishState.Finishing
                    val buttonModifier = Modifier.fillMaxWidth().height(56.dp)
                    val shape = RoundedCornerShape(16.dp)
                    // containerColor is declared without a value so that each theme branch below
                    // assigns it exactly once. The dark branch uses accentDark, and the light
                    // branch uses the color scheme's primary.
                    val containerColor: Long
                    // Each branch passes its own key to startReplaceGroup and calls endGroup(false) once, so the calls
                    // stay paired on both paths. The light path reads its color between the two
                    // calls.
                    if (isDarkTheme) {
                        composer.startReplaceGroup(-1832547749)
                        composer.endGroup(false)
                        // accentDark's value is converted to Long so that it matches the packed
                        // color type that the light path reads from SchemeColors.primary.
                        containerColor = ColorPalette.accentDark.value.toLong()
                    } else {
                        composer.startReplaceGroup(-1832546315)
                        containerColor = (composer.consume(ColorSchemeLocals.colors) as SchemeColors).primary
                        composer.endGroup(false)
                    }
                    // Only the container and content colors are chosen here. The content color is
                    // always white, whatever the theme.
                    val colors = Material3.buttonColors(containerColor, PackedColors.White, 0L, 0L, composer, 12)
                    // The click action is rebuilt only when viewModel changes or the slot read
                    // back is the Composer.Empty marker. Otherwise the stored instance is reused across
                    // calls.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick === Composer.Empty) {
                        // The lambda captures viewModel, which is why a new viewModel instance
                        // forces a new lambda; the old lambda would call startUsing on the
                        // previous model.
                        onClick = { viewModel.startUsing() }
                        composer.updateRememberedValue(onClick)
                    }
                    // The enabled value computed above gates the button, so it stays disabled
                    // while canContinue is false or setup is Finishing.
                    Material3.Button(onClick as () -> Unit, buttonModifier, enabled, shape, colors, null, null, null,
                        ComposableLambdas.rememberLambda(-151354690, StartButtonLambda(1, setupState), composer),
                        composer, 805306416, 480)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 2 draws a wallpaper tile: a Box that fills its space and takes clicks and long
            // clicks. It holds the image, an animated overlay and, when feedback is true, an
            // accent border.
            2 -> {
                val onAction = arg1 as (Any?) -> Any?
                val wallpaper = arg2 as WallpaperMetadata
                // feedback has three states. null hides the overlay. false dims the image over a
                // half-black background and shows the overlay. true shows the overlay and adds a
                // border.
                val feedback = arg3 as Boolean?
                val isDarkTheme = flag
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier
                    val fillMaxSize = Modifier.fillMaxSize()
                    // rememberedValue takes no key, so slots are matched by position. The click
                    // slot must always be read before the long-click slot, and both rebuild when
                    // onAction changes.
                    val clickChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        // Both actions wrap the same onAction and differ only in the first
                        // argument, 0 for the click action and 1 for the long-click action.
                        onClick = CallbackAction(0, onAction)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    val longClickChanged = composer.changed(onAction)
                    var onLongClick = composer.rememberedValue()
                    if (longClickChanged || onLongClick === Composer.Empty) {
                        onLongClick = CallbackAction(1, onAction)
                        composer.updateRememberedValue(onLongClick)
                    }
                    // combinedClickable is applied to the full-size modifier, so the whole tile
                    // area responds to taps and long presses.
                    val clickableModifier = ModifierCalls.combinedClickable(
                        fillMaxSize, clickAction, onLongClick as () -> Unit
                    )

                    // Box node
                    val boxPolicy = FoundationLayout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The same sequence recurs for every node below, in this order: d0, then k on
                    // the inserting path or useNode() otherwise, then policy, locals, composite key and modifier.
                    val compositeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(clickableModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // This opens the Box node. It is closed by the endGroup(true) at the end of
                    // this branch, after the image, the overlay and the optional border have been
                    // emitted as its children.
                    composer.startReusableNode()
                    // On the inserting path a new node is created from ComposeUiNode.Constructor.
                    // On later runs the existing node is taken with useNode, and its properties
                    // are then written through Updater.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and locals are written to the node right after it is opened
                    // and before any child is emitted.
                    Updater.set(boxPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    // The composite key is reapplied only on the inserting path or when the stored value
                    // differs from this call's key.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        Updater.write(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    Updater.set(materialized, composer, ComposeUiNode.SetModifier)

                    val localContext = LocalContext
                    // requestBuilder is made from the Context in LocalContext. Its c field gets
                    // the wallpaper URL and its g field gets s5.a_2(100) before a() produces the
                    // request used below.
                    val requestBuilder = p5.h_2(composer.consume(localContext) as Context)
                    requestBuilder.c = wallpaper.url
                    requestBuilder.g = s5.a_2(100)
                    val request = requestBuilder.a()
                    // When feedback is false, a copy of Black at 0.5f is added as a background
                    // behind the image. For null or true, only the full-size modifier applies.
                    val imageModifier = fillMaxSize.then(
                        if (feedback == false)
                            ModifierCalls.background(modifier, PackedColors.copy(0.5f, PackedColors.Black), RectangleShape)
                        else modifier
                    )
                    val contentScale = ContentScale.Crop
                    // For example, feedback false gives alpha 0.4 over that dark background, so
                    // the tile looks dimmed, while null and true both draw at 1.0.
                    val alpha = if (feedback == false) 0.4f else 1.0f
                    // This replaceable group surrounds the imageLoader lookup and the image call.
                    // It is closed by the second of the two endGroup(false) calls that follow.
                    composer.startReplaceableGroup(1451072229)
                    val transform = f5.b_2.f
                    val alignment = Alignment.Center
                    val modelEquality = f5.q_2.b
                    // imageLoader is first read from the z_2.a local, and only a null result leads
                    // to the fallback through e5.a_2.b.
                    var imageLoader = composer.consume(z_2.a) as e5.g_2?
                    if (imageLoader == null) {
                        val context = composer.consume(localContext) as Context
                        imageLoader = e5.a_2.b
                        // e5.a_2.b is read once outside the lock and again inside
                        // synchronized(e5.a_2.a). If two threads both see null, only the first to
                        // enter stores the result of e5.a_2.c(context); the second finds it set
                        // and reuses it.
                        if (imageLoader == null) {
                            synchronized(e5.a_2.a) {
                                imageLoader = e5.a_2.b
                                if (imageLoader == null) {
                                    context.applicationContext
                                    val created = e5.a_2.c(context)
                                    e5.a_2.b = created
                                    imageLoader = created
                                }
                            }
                        }
                    }
                    // The inner group wraps only the image call. The first endGroup(false) below
                    // closes it, and the second closes the outer group opened before the lookup.
                    composer.startReplaceableGroup(2032051394)
                    f5.q_2.a(f5.r_2(request, modelEquality, imageLoader), imageModifier, transform, alignment,
                        contentScale, alpha, composer, 1572912, 0)
                    composer.endGroup(false)
                    composer.endGroup(false)

                    // The overlay is visible for both false and true, and only null hides it. It
                    // enters with fade plus scale and leaves the same way.
                    val visible = feedback != null
                    val enter = fadeIn() + scaleIn()
                    val exit = fadeOut() + scaleOut()
                    // The overlay content is OverlaySlotLambda, built from feedback and 2, and it
                    // is aligned to Center within the tile's Box.
                    ComposableCalls.AnimatedVisibility(visible, FoundationLayout.align(modifier, alignment), enter, exit, null,
                        ComposableLambdas.rememberLambda(1246141526, OverlaySlotLambda(feedback, 2), composer), composer, 200064, 16)
                    // The border is drawn only for feedback true. It is 3f wide with 16 dp
                    // corners, and its color follows isDarkTheme: accentDark or accentLight.
                    if (feedback == true) {
                        composer.startReplaceGroup(885639340)
                        FoundationLayout.Box(
                            ModifierCalls.border(fillMaxSize, 3f,
                                if (isDarkTheme) ColorPalette.accentDark.value.toLong() else ColorPalette.accentLight.value.toLong(),
                                RoundedCornerShape(16.dp)),
                            composer, 0
                        )
                    } else {
                        // The empty group on this path keeps the group structure the same as the
                        // true path, so the shared endGroup(false) always has a group to close.
                        composer.startReplaceGroup(872844772)
                    }
                    // Paired with whichever startReplaceGroup call ran above. The following endGroup(true) closes the box
                    // node.
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 3 draws an optional warning row and then a full-width confirm button. arg1 is
            // the button action, and arg2 and arg3 are two Boolean selection states.
            3 -> {
                val modifier = Modifier
                val isDarkTheme = flag
                val onConfirm = arg1 as () -> Unit
                val firstSelected = arg2 as State<*>
                val secondSelected = arg3 as State<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // For example, states false and true give enabled true, so there is no warning
                    // and the button is active. States false and false give the warning row and a
                    // disabled button.
                    val enabled = (firstSelected.value as Boolean) || (secondSelected.value as Boolean)
                    if (!enabled) {
                        // The warning row is emitted only when neither state is true. Its group is
                        // closed by the endGroup(false) shared with the enabled path.
                        composer.startReplaceGroup(-1673637823)
                        val verticalAlignment = Alignment.CenterVertically
                        val arrangement = Arrangement.Center
                        val fullWidth = modifier.fillMaxWidth()
                        val spacing = 16f
                        // The value 16 is used twice: as the row's bottom padding and as the
                        // warning icon's size.
                        val rowModifier = fullWidth.padding(bottom = spacing.dp)
                        // The row centers its children both horizontally and vertically.
                        val rowPolicy = FoundationLayout.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)

                        // Row node
                        val compositeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(rowModifier)
                        val nodeFactory = ComposeUiNode.Constructor
                        // This opens the warning Row node. The row holds the icon, an 8 dp spacer
                        // and the message text.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(rowPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                        Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != compositeKey) {
                            Updater.write(compositeKey, composer, compositeKey, setCompositeKey)
                        }
                        Updater.set(materialized, composer, ComposeUiNode.SetModifier)

                        val warningIcon = Icons.Filled.Warning
                        // The dark theme uses errorDark. The light theme uses a fixed packed ARGB
                        // constant, and the same pair colors the message text, so the icon and
                        // text always match.
                        val iconTint = if (isDarkTheme) ColorPalette.errorDark.value.toLong() else PackedColors.fromArgb(4293870660L)
                        IconKt.Icon(warningIcon, null, modifier.size(spacing.dp),
                            iconTint, composer, 432, 0)
                        FoundationLayout.Spacer(modifier.width(8.dp), composer)
                        val textStyle = (composer.consume(TypographyLocals.styles) as TypographyStyles).bodySmall
                        TextKt.Text("Please select at least one source", null,
                            if (isDarkTheme) ColorPalette.errorDark.value.toLong() else PackedColors.fromArgb(4293870660L), 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066)
                        // Closes the warning row. The endGroup(false) after the if/else is shared by both
                        // paths.
                        composer.endGroup(true)
                    } else {
                        // The empty group on the enabled path mirrors the warning path, so the
                        // endGroup(false) that follows is balanced in both cases.
                        composer.startReplaceGroup(-1681722592)
                    }
                    composer.endGroup(false)
                    val buttonModifier = modifier.fillMaxWidth().height(56.dp)
                    val shape = RoundedCornerShape(16.dp)
                    // The container uses the theme's accent with white content. The third and
                    // fourth color arguments are low-alpha copies: white at 0.1 and 0.3 in the
                    // dark theme, and black at 0.05 and 0.3 in the light theme.
                    val containerColor = if (isDarkTheme) ColorPalette.accentDark.value.toLong() else ColorPalette.accentLight.value.toLong()
                    val contentColor = PackedColors.White
                    // The button gets the same enabled value that decided the warning row, so
                    // within one run the row and the disabled button always appear together.
                    Material3.Button(onConfirm, buttonModifier, enabled, shape,
                        Material3.buttonColors(containerColor, contentColor,
                            if (isDarkTheme) PackedColors.copy(0.1f, contentColor) else PackedColors.copy(0.05f, PackedColors.Black),
                            if (isDarkTheme) PackedColors.copy(0.3f, contentColor) else PackedColors.copy(0.3f, PackedColors.Black),
                            composer, 0),
                        null, null, null, CommonComposables.confirmButtonContent, composer, 805306416, 480)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any other kind draws a caption and a battery-optimization card. The card appears
                // only when the remembered check finds optimization active and the change interval
                // is not NEVER.
                val isDarkTheme = flag
                val context = arg1 as Context
                val settingsState = arg2 as State<*>
                val viewModel = arg3 as SettingsViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The battery check runs only when the slot read back is the Composer.Empty marker.
                    // After that the stored result is reused, so a later change to the exemption
                    // is not picked up while this slot is kept.
                    var optimizationActive = composer.rememberedValue()
                    if (optimizationActive === Composer.Empty) {
                        // getSystemService can return null. That case, and any exception from
                        // isIgnoringBatteryOptimizations, both count as not ignoring, which marks
                        // optimization as active.
                        val powerManager = context.getSystemService(PowerManager::class.java)
                        val packageName = context.packageName
                        val ignoringBatteryOptimizations: Boolean
                        if (powerManager != null) {
                            ignoringBatteryOptimizations = try {
                                powerManager.isIgnoringBatteryOptimizations(packageName)
                            } catch (e: Exception) {
                                Log.e("BatteryOptimization", "Error checking battery optimization status", e)
                                false
                            }
                        } else {
                            ignoringBatteryOptimizations = false
                        }
                        // For example, isIgnoringBatteryOptimizations true gives
                        // optimizationActive false, so there is no card. false, a null
                        // PowerManager or a thrown exception all give true.
                        optimizationActive = !ignoringBatteryOptimizations
                        composer.updateRememberedValue(optimizationActive)
                    }
                    // Both conditions are required: with the interval set to NEVER, the card stays
                    // hidden even when optimization is active.
                    if ((optimizationActive as Boolean) &&
                        (settingsState.value as SettingsState).changeInterval != ChangeInterval.NEVER
                    ) {
                        // This group holds the caption and the whole card. It is closed by the
                        // endGroup(false) shared with the empty else path.
                        composer.startReplaceGroup(491190224)
                        ControlComponents.captionText("BATTERY & PERFORMANCE", composer, 6)
                        val modifier = Modifier
                        val fullWidth = modifier.fillMaxWidth()
                        val spacing = 16f
                        // The modifiers are applied in order: full width, a clip to 16 dp corners,
                        // a 0.1-alpha tinted background and a 1f border at 0.2 alpha of the same
                        // theme color. Padding comes last, so the 16 dp padding sits inside the
                        // border.
                        val cardModifier = ModifierCalls.border(
                                ModifierCalls.background(
                                    fullWidth.clip(RoundedCornerShape(spacing.dp)),
                                    PackedColors.copy(0.1f,
                                        if (isDarkTheme) PackedColors.fromArgb(4294197086L) else PackedColors.fromArgb(4293870660L)),
                                    RectangleShape
                                ),
                                1f,
                                PackedColors.copy(0.2f, if (isDarkTheme) PackedColors.fromArgb(4294197086L) else PackedColors.fromArgb(4293870660L)),
                                RoundedCornerShape(spacing.dp)
                            ).padding(spacing.dp)

                        // Box node
                        val boxPolicy = FoundationLayout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        // The card Box is the first of four nested nodes: Box, outer Column, Row
                        // and inner Column. Each is opened by startReusableNode and closed
                        // innermost-first by endGroup(true).
                        val boxKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxModifier = composer.materializeModifier(cardModifier)
                        // nodeFactory and the Updater setters captured here and just below are
                        // reused by the three nested nodes that follow.
                        val nodeFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        Updater.set(boxPolicy, composer, setMeasurePolicy)
                        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                        Updater.set(boxLocals, composer, setLocals)
                        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != boxKey) {
                            Updater.write(boxKey, composer, boxKey, setCompositeKey)
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        Updater.set(boxModifier, composer, setModifier)

                        // Outer column node
                        val gap = 12f
                        // The outer column spaces its two children, the row and the button, 12 dp
                        // apart. The row also uses 12 dp between the icon and the text column.
                        val columnArrangement = Arrangement.spacedBy(gap.dp)
                        val startAlignment = Alignment.Start
                        val columnPolicy = FoundationLayout.columnMeasurePolicy(columnArrangement, startAlignment, composer, 6)
                        val columnKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val columnLocals = composer.currentCompositionLocalMap
                        // The nested nodes all materialize the plain Modifier, so only the card
                        // Box carries size, colors, border and padding.
                        val columnModifier = composer.materializeModifier(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(columnPolicy, composer, setMeasurePolicy)
                        Updater.set(columnLocals, composer, setLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKey) {
                            Updater.write(columnKey, composer, columnKey, setCompositeKey)
                        }
                        Updater.set(columnModifier, composer, setModifier)

                        // Row node
                        val rowPolicy = FoundationLayout.rowMeasurePolicy(Arrangement.spacedBy(gap.dp), Alignment.Top, composer, 6)
                        val rowKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowModifier = composer.materializeModifier(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(rowPolicy, composer, setMeasurePolicy)
                        Updater.set(rowLocals, composer, setLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKey) {
                            Updater.write(rowKey, composer, rowKey, setCompositeKey)
                        }
                        Updater.set(rowModifier, composer, setModifier)

                        // Battery alert icon, built once and cached
                        var batteryIcon = batteryAlertIcon
                        // The file-level cache is shared by every instance. The vector is built
                        // only on the first run that finds it null, and every later run reuses the
                        // stored ImageVector.
                        if (batteryIcon == null) {
                            val iconBuilder = IconBuilder("Filled.BatteryAlert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96)
                            val fill = PackedColors.solid(PackedColors.Black)
                            // The path holds three closed subpaths filled with solid black, and
                            // they are added to the builder together as one path.
                            val path = IconPathBuilder(4)
                            path.moveTo(15.67f, 4.0f)
                            path.lineTo(14.0f, 4.0f)
                            path.lineTo(14.0f, 2.0f)
                            path.horizontalLineToRelative(-4.0f)
                            path.verticalLineToRelative(2.0f)
                            path.lineTo(8.33f, 4.0f)
                            path.curveTo(7.6f, 4.0f, 7.0f, 4.6f, 7.0f, 5.33f)
                            path.verticalLineToRelative(15.33f)
                            path.curveTo(7.0f, 21.4f, 7.6f, 22.0f, 8.33f, 22.0f)
                            path.horizontalLineToRelative(7.33f)
                            path.curveToRelative(0.74f, 0.0f, 1.34f, -0.6f, 1.34f, -1.33f)
                            path.lineTo(17.0f, 5.33f)
                            path.curveTo(17.0f, 4.6f, 16.4f, 4.0f, 15.67f, 4.0f)
                            path.close()
                            path.moveTo(13.0f, 18.0f)
                            path.horizontalLineToRelative(-2.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.horizontalLineToRelative(2.0f)
                            path.verticalLineToRelative(2.0f)
                            path.close()
                            path.moveTo(13.0f, 14.0f)
                            path.horizontalLineToRelative(-2.0f)
                            path.lineTo(11.0f, 9.0f)
                            path.horizontalLineToRelative(2.0f)
                            path.verticalLineToRelative(5.0f)
                            path.close()
                            // build() runs only after all the path nodes have been added, and its
                            // result is stored in the cache before it is used.
                            IconBuilder.addPath(iconBuilder, path.nodes, fill)
                            batteryIcon = iconBuilder.build()
                            batteryAlertIcon = batteryIcon
                        }
                        // The icon's tint follows the theme and is the same color pair used for
                        // the card's background and border.
                        IconKt.Icon(batteryIcon, null, null,
                            if (isDarkTheme) PackedColors.fromArgb(4294197086L) else PackedColors.fromArgb(4293870660L), composer, 48, 4)

                        // Inner column node
                        val textColumnPolicy = FoundationLayout.columnMeasurePolicy(Arrangement.Top, startAlignment, composer, 0)
                        val textColumnKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val textColumnLocals = composer.currentCompositionLocalMap
                        val textColumnModifier = composer.materializeModifier(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(textColumnPolicy, composer, setMeasurePolicy)
                        Updater.set(textColumnLocals, composer, setLocals)
                        if (composer.inserting || composer.rememberedValue() != textColumnKey) {
                            Updater.write(textColumnKey, composer, textColumnKey, setCompositeKey)
                        }
                        Updater.set(textColumnModifier, composer, setModifier)

                        // The title is titleSmall in SemiBold, and the body is bodySmall. Each
                        // picks its color from a fixed packed constant chosen by isDarkTheme.
                        val typographyLocal = TypographyLocals.styles
                        val titleStyle = (composer.consume(typographyLocal) as TypographyStyles).titleSmall
                        val fontWeight = FontWeight.SemiBold
                        TextKt.Text("Battery Optimization Active", null,
                            if (isDarkTheme) PackedColors.fromArgb(4294888915L) else PackedColors.fromArgb(4288224027L), 0L, null, fontWeight,
                            0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002)
                        val bodyStyle = (composer.consume(typographyLocal) as TypographyStyles).bodySmall
                        TextKt.Text("Auto-change may not work after restart.", null,
                            PackedColors.fromArgb(if (isDarkTheme) 4294812847L else 4290321436L), 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, bodyStyle, composer, 6, 0, 131066)
                        // These two calls close the inner text column and then the row, so the
                        // button that follows is a child of the outer column.
                        composer.endGroup(true)
                        composer.endGroup(true)

                        val buttonModifier = modifier.fillMaxWidth()
                        val buttonColors = Material3.buttonColors(
                            PackedColors.copy(0.2f, if (isDarkTheme) PackedColors.fromArgb(4294197086L) else PackedColors.fromArgb(4293870660L)),
                            if (isDarkTheme) PackedColors.fromArgb(4294888915L) else PackedColors.fromArgb(4288224027L), 0L, 0L, composer, 12
                        )
                        val buttonShape = RoundedCornerShape(8.dp)
                        val buttonPadding = PaddingValues(vertical = 10.dp)
                        // SettingsAction holds viewModel, so the remembered action is rebuilt
                        // whenever a different viewModel instance arrives, and reused otherwise.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onClick = composer.rememberedValue()
                        if (viewModelChanged || onClick === Composer.Empty) {
                            onClick = SettingsAction(viewModel, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        Material3.Button(onClick as () -> Unit, buttonModifier, false, buttonShape, buttonColors, null, null,
                            buttonPadding, SettingsComposables.batteryButtonContent, composer, 817889328, 356)
                        // These two calls close the outer column and then the card Box, in that
                        // order. The caption group is left open for the shared endGroup(false).
                        composer.endGroup(true)
                        composer.endGroup(true)
                    } else {
                        // The empty group keeps the following endGroup(false) balanced when no
                        // card is shown.
                        composer.startReplaceGroup(461312269)
                    }
                    // Paired with the startReplaceGroup call made on whichever path ran.
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

/** The battery warning's icon (Filled.BatteryAlert), built on first use. */
private var batteryAlertIcon: ImageVector? = null
