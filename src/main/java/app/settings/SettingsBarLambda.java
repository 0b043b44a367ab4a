/*
 * Composable content for two settings buttons, chosen by kind. Kind 0 draws a TextButton whose
 * click runs SettingsAction kind 4, the exact alarm request. Every other kind uses SettingsAction
 * kind 5, which ends up in the default branch and shows the inexact timing warning.
 */
package app.settings;

import compose.node.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.Material3;

public final class SettingsBarLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsBarLambda(SettingsViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object settingSearch, Object canRenderSearch) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)settingSearch;
                int changed = ((Integer)canRenderSearch).intValue();
                // When the composer reports that nothing needs to run again, the group is skipped
                // and no button is drawn.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SettingsViewModel viewModel = this.viewModel;
                    boolean invalidate = composer.changed(viewModel);

                    Object rememberedValue = composer.rememberedValue();
                    // Unlike OffsetTracker, the remembered action is rebuilt when the composer
                    // reports a different view model, so the click never runs against an old
                    // instance.
                    if (invalidate || rememberedValue == Composer.Empty) {
                        rememberedValue = new SettingsAction(viewModel, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    Function0 onClick = (Function0)rememberedValue;
                    // The label content comes from PlaylistDownloadScreen.lambdaCacheH.
                    Material3.TextButton(onClick, null, false, null, null, null, PlaylistDownloadScreen.lambdaCacheH, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)settingSearch;
                int changed = ((Integer)canRenderSearch).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SettingsViewModel viewModel = this.viewModel;
                    boolean invalidate = composer.changed(viewModel);

                    Object rememberedValue = composer.rememberedValue();
                    if (invalidate || rememberedValue == Composer.Empty) {
                        // Kind 5 has no case of its own in SettingsAction, so this click goes to
                        // showInexactTimingWarning.
                        rememberedValue = new SettingsAction(viewModel, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    Function0 onClick = (Function0)rememberedValue;
                    // The label content comes from PlaylistDownloadScreen.lambdaCacheI.
                    Material3.TextButton(onClick, null, false, null, null, null, PlaylistDownloadScreen.lambdaCacheI, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
