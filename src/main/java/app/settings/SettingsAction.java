/*
 * Settings actions with no arguments, chosen by kind. Kind 0 opens the battery optimisation
 * settings. Kinds 1 and 2 launch jobs in the view model's scope. Kind 4 asks for the exact alarm
 * permission. Kind 3 and every other kind show the inexact timing warning. Each call returns Unit.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0<Object> {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsAction(SettingsViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SettingsViewModel viewModel = this.viewModel;
                try {
                    Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    intent.addFlags(268435456);
                    Context ctx = viewModel.context;
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    Log.e("SettingsViewModel", "Failed to open battery settings", e);
                    MutableStateFlow statusFlow = viewModel.statusMessage;
                    statusFlow.getClass();
                    statusFlow.setValue("Could not open battery settings");
                }

                return Unit.INSTANCE;
            }
            case 1: {
                SettingsViewModel viewModel = this.viewModel;
                // The job runs in the view model's scope, so it is cancelled with the view model.
                // This method does not wait for it to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsViewModelAction(viewModel, null, 4));
                break;
            }
            case 2: {
                SettingsViewModel viewModel = this.viewModel;
                // Same launch pattern, but running SyncWallpapersJob.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncWallpapersJob(viewModel));
                break;
            }
            case 3: {
                // Kind 3 and the default branch do the same thing, so, for example, kind 5 from
                // SettingsBarLambda also shows this warning.
                this.viewModel.showInexactTimingWarning();
                break;
            }
            case 4: {
                SettingsViewModel viewModel = this.viewModel;
                Context context = viewModel.context;

                // Below API level 31 no screen opens, but the permission flag is still cleared
                // below.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        // hasLoaded is set before the screen opens and set back to false if
                        // startActivity throws, so it ends up true only when the launch did not
                        // throw.
                        viewModel.hasLoaded = true;
                        Intent intent2 = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        // The data URI names this app's package, for example package: followed by
                        // context.getPackageName().
                        intent2.setData(Uri.parse("package:" + context.getPackageName()));
                        intent2.addFlags(268435456);
                        context.startActivity(intent2);
                    } catch (Exception e2) {
                        Log.e("SettingsViewModel", "Failed to open alarm permission settings", e2);
                        viewModel.hasLoaded = false;
                    }
                }

                // needsAlarmPermission becomes false after every kind 4 call, whether the screen
                // opened, failed or was never tried.
                MutableStateFlow permissionFlow = viewModel.needsAlarmPermission;
                permissionFlow.getClass();
                permissionFlow.setValue(false);
                break;
            }
            default:
                this.viewModel.showInexactTimingWarning();
                break;
        }
        return Unit.INSTANCE;
    }
}
