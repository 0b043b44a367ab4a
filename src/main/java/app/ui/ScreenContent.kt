/*
 * Builds the screen as composable content that is selected by an index. With index 0 the whole
 * screen is wrapped in a full-size surface, and the surface's content is a copy of the same object
 * with index 1 over the same states. With index 1 the object reads its states and shows either the
 * main content or the navigation. It then works through five conditional dialog sections in a
 * fixed order: four are driven by flags on the activity, and the last is driven by showFirstState.
 * Dialog callbacks are cached with rememberedValue/updateRememberedValue and are rebuilt only when
 * changedInstance reports a new activity or view model.
 */
package app.ui

import app.actions.ActivityAction
import app.initialization.InitializationViewModel
import app.ui.dialogs.AppDialogsKt
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import material.Material3
import compose.node.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import material.SchemeColors
import material.ColorSchemeLocals
import compose.lambda.ComposableLambdas

/**
 * Implements a (composer, changed) function, so an instance can be passed wherever composable
 * content is expected. Every field except index is handed unchanged to the index-1 copy that index
 * 0 creates.
 */
class ScreenContent(
    val scope: InitializationViewModel,
    val activity: MainActivity,
    val isLoadingState: State<*>,
    val titleState: State<*>,
    val subtitleState: State<*>,
    val opacityState: State<*>,
    val visibleState: State<*>,
    val imageState: MutableState<*>,
    val showFirstState: State<*>,
    val showSecondState: State<*>,
    val sliderState: State<*>,
    val captionState: State<*>,
    val index: Int
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast on entry, so a composer that is not a Composer or a changed value
     * that is not an Int throws here. Every path ends by returning Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (index) {
            // Index 0 wraps the screen in a surface that hosts index 1
            0 -> {
                val currentComposer = composer as Composer
                val changedFlags = changed as Int
                // For example, changed = 2 gives a low bit of 0 and (2 and 3) == 2, so the second
                // argument is false. changed = 1 gives 1 and true. When shouldExecute returns
                // false, the branch jumps to skipToGroupEnd and draws nothing new.
                if (currentComposer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val modifier = Modifier.fillMaxSize()
                    // The background color is read through consume on each run. The content is a
                    // rememberLambda keyed -858191043 that wraps a new ScreenContent with index 1,
                    // so the else branch below runs as the surface's content.
                    Material3.Surface(Modifier.then(modifier), null, (currentComposer.consume(ColorSchemeLocals.colors) as SchemeColors).background, 0L, 0.0f, 0.0f,
                        ComposableLambdas.rememberLambda(-858191043,
                            ScreenContent(scope, activity, isLoadingState, titleState, subtitleState, opacityState,
                                visibleState, imageState, showFirstState, showSecondState, sliderState, captionState, 1),
                            currentComposer),
                        currentComposer, 12582918, 122)
                } else {
                    currentComposer.skipToGroupEnd()
                }
            }
            else -> {
                val currentComposer = composer as Composer
                val changedFlags = changed as Int
                if (currentComposer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // This is a cast to non-null Boolean, so a null in isLoadingState throws. Only
                    // title, subtitle, opacity, image, slider and caption are read as nullable.
                    val isLoading = isLoadingState.value as Boolean
                    val viewModel = scope
                    // A false loading flag leads to the main content, and a true one leads to the
                    // image and navigation branch. Either way the dialog sections below still run.
                    if (!isLoading) {
                        currentComposer.startReplaceGroup(1571073155)
                        val title = titleState.value as String?
                        val subtitle = subtitleState.value as String?
                        val opacity = opacityState.value as Float?
                        val visible = visibleState.value as Boolean
                        val viewModelChanged = currentComposer.changedInstance(viewModel)
                        var onAction = currentComposer.rememberedValue()
                        // A new action is built only when changedInstance reports a change or rememberedValue() returns the
                        // empty marker. Otherwise the value from rememberedValue() is reused.
                        if (viewModelChanged || onAction === Composer.Empty) {
                            // Index 1 of MainActivityAction is used here. The options dialog below
                            // takes 0, 2 and 3.
                            onAction = MainActivityAction(viewModel, 1)
                            currentComposer.updateRememberedValue(onAction)
                        }
                        // Title, subtitle and opacity may be null at this point, but visible may
                        // not. The remembered action is passed in the function slot after them.
                        AppDialogsKt.showMainContent(title, subtitle, opacity, visible, onAction as () -> Unit, null,
                            currentComposer, 0)
                        currentComposer.endGroup(false)
                    } else {
                        currentComposer.startReplaceGroup(1571484649)
                        // A null image still runs a startReplaceGroup/endGroup(false) pair, so both inner branches close
                        // their own group before the endGroup(false) at 245.
                        if (imageState.value as Boolean? == null) {
                            currentComposer.startReplaceGroup(1571540294)
                            currentComposer.endGroup(false)
                        } else {
                            currentComposer.startReplaceGroup(1571610695)
                            val image = imageState.value as Boolean
                            // This reads imageState.value a second time. The non-null cast depends
                            // on the null check just above.
                            MainActivity.navigation(image, currentComposer)
                            currentComposer.endGroup(false)
                        }
                        currentComposer.endGroup(false)
                    }
                    // Each dialog remembers its callbacks until the activity instance changes
                    if (activity.firstPermissionState.value as Boolean) {
                        currentComposer.startReplaceGroup(1571865391)
                        // Each action calls changedInstance(activity) just before its own rememberedValue(). Keep each pair
                        // together instead of sharing one check.
                        val dismissChanged = currentComposer.changedInstance(activity)
                        var onDismiss = currentComposer.rememberedValue()
                        if (dismissChanged || onDismiss === Composer.Empty) {
                            onDismiss = ActivityAction(activity, 11)
                            currentComposer.updateRememberedValue(onDismiss)
                        }
                        val confirmChanged = currentComposer.changedInstance(activity)
                        var onConfirm = currentComposer.rememberedValue()
                        if (confirmChanged || onConfirm === Composer.Empty) {
                            onConfirm = ActivityAction(activity, 4)
                            currentComposer.updateRememberedValue(onConfirm)
                        }
                        // The first flag on the activity opens showFourthPair with ActivityAction
                        // 11 for dismiss and 4 for confirm. The flag names and the function names
                        // do not line up in number.
                        WallpaperScreens.showFourthPair(onDismiss as () -> Unit, onConfirm as () -> Unit,
                            currentComposer, 0)
                    } else {
                        // Every hidden dialog uses this same key, and the endGroup(false) below closes
                        // the group in both branches.
                        currentComposer.startReplaceGroup(1560952709)
                    }
                    currentComposer.endGroup(false)
                    if (activity.secondPermissionState.value as Boolean) {
                        currentComposer.startReplaceGroup(1572352401)
                        val dismissChanged = currentComposer.changedInstance(activity)
                        var onDismiss = currentComposer.rememberedValue()
                        if (dismissChanged || onDismiss === Composer.Empty) {
                            onDismiss = ActivityAction(activity, 5)
                            currentComposer.updateRememberedValue(onDismiss)
                        }
                        val confirmChanged = currentComposer.changedInstance(activity)
                        var onConfirm = currentComposer.rememberedValue()
                        if (confirmChanged || onConfirm === Composer.Empty) {
                            onConfirm = ActivityAction(activity, 6)
                            currentComposer.updateRememberedValue(onConfirm)
                        }
                        // The second flag opens showThirdPair with ActivityAction 5 and 6.
                        WallpaperScreens.showThirdPair(onDismiss as () -> Unit, onConfirm as () -> Unit,
                            currentComposer, 0)
                    } else {
                        currentComposer.startReplaceGroup(1560952709)
                    }
                    currentComposer.endGroup(false)
                    if (activity.thirdPermissionState.value as Boolean) {
                        currentComposer.startReplaceGroup(1572832064)
                        val dismissChanged = currentComposer.changedInstance(activity)
                        var onDismiss = currentComposer.rememberedValue()
                        if (dismissChanged || onDismiss === Composer.Empty) {
                            onDismiss = ActivityAction(activity, 7)
                            currentComposer.updateRememberedValue(onDismiss)
                        }
                        val confirmChanged = currentComposer.changedInstance(activity)
                        var onConfirm = currentComposer.rememberedValue()
                        if (confirmChanged || onConfirm === Composer.Empty) {
                            onConfirm = ActivityAction(activity, 8)
                            currentComposer.updateRememberedValue(onConfirm)
                        }
                        // The third flag opens showSecondPair with ActivityAction 7 and 8.
                        WallpaperScreens.showSecondPair(onDismiss as () -> Unit, onConfirm as () -> Unit,
                            currentComposer, 0)
                    } else {
                        currentComposer.startReplaceGroup(1560952709)
                    }
                    currentComposer.endGroup(false)
                    if (activity.showAlarmPermissionDialog.value as Boolean) {
                        currentComposer.startReplaceGroup(1573321058)
                        val dismissChanged = currentComposer.changedInstance(activity)
                        var onDismiss = currentComposer.rememberedValue()
                        if (dismissChanged || onDismiss === Composer.Empty) {
                            onDismiss = ActivityAction(activity, 9)
                            currentComposer.updateRememberedValue(onDismiss)
                        }
                        val confirmChanged = currentComposer.changedInstance(activity)
                        var onConfirm = currentComposer.rememberedValue()
                        if (confirmChanged || onConfirm === Composer.Empty) {
                            onConfirm = ActivityAction(activity, 10)
                            currentComposer.updateRememberedValue(onConfirm)
                        }
                        // showAlarmPermissionDialog opens showFirstPair with ActivityAction 9 and
                        // 10.
                        WallpaperScreens.showFirstPair(onDismiss as () -> Unit, onConfirm as () -> Unit,
                            currentComposer, 0)
                    } else {
                        currentComposer.startReplaceGroup(1560952709)
                    }
                    currentComposer.endGroup(false)
                    // This section caches its three actions against the view model rather than the
                    // activity. A new view model instance rebuilds all three, while a new activity
                    // rebuilds none of them.
                    if (showFirstState.value as Boolean) {
                        currentComposer.startReplaceGroup(1573863961)
                        val primaryChanged = currentComposer.changedInstance(viewModel)
                        var primaryAction = currentComposer.rememberedValue()
                        if (primaryChanged || primaryAction === Composer.Empty) {
                            primaryAction = MainActivityAction(viewModel, 0)
                            currentComposer.updateRememberedValue(primaryAction)
                        }
                        val secondaryChanged = currentComposer.changedInstance(viewModel)
                        var secondaryAction = currentComposer.rememberedValue()
                        if (secondaryChanged || secondaryAction === Composer.Empty) {
                            secondaryAction = MainActivityAction(viewModel, 2)
                            currentComposer.updateRememberedValue(secondaryAction)
                        }
                        val tertiaryChanged = currentComposer.changedInstance(viewModel)
                        var tertiaryAction = currentComposer.rememberedValue()
                        if (tertiaryChanged || tertiaryAction === Composer.Empty) {
                            tertiaryAction = MainActivityAction(viewModel, 3)
                            currentComposer.updateRememberedValue(tertiaryAction)
                        }
                        // showSecondState, sliderState and captionState are read only when this
                        // section is shown. The slider and caption may be null, but
                        // showSecondState must hold a Boolean.
                        AppDialogsKt.showOptionsDialog(primaryAction as () -> Unit, secondaryAction as () -> Unit,
                            tertiaryAction as () -> Unit, showSecondState.value as Boolean, sliderState.value as Float?,
                            captionState.value as String?, currentComposer, 0)
                    } else {
                        currentComposer.startReplaceGroup(1560952709)
                    }
                    currentComposer.endGroup(false)
                } else {
                    // Skipping leaves every cached callback and dialog group from the last run in
                    // place.
                    currentComposer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
