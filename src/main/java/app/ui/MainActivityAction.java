package app.ui;

import androidx.lifecycle.u0_2;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.impl.model.WorkSpec;

import app.callbacks.ClickCallback;

import app.coroutines.CoroutineLauncher;

import app.flow.StatusFlow;

import app.initialization.InitializationViewModel;
import app.initialization.MigrationCoroutine;
import app.initialization.SuspendTask;
import app.initialization.SyncCoroutine;

import c5.e0_2;
import c5.y0_2;

import kotlin.Unit;

import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity;
import me.eldevia.vanderwaals.worker.CatalogSyncWorker;

/**
 * Runs one of the {@link InitializationViewModel} actions, chosen by index.
 */
public final class MainActivityAction implements ClickCallback {
    /**
     * Selects the branch in invoke: 0, 1 or 2. Any other value runs the same task as 2.
     */
    public final int getCurrentWallpaperFile;
    public final InitializationViewModel viewModel;
    public MainActivityAction(InitializationViewModel viewModel, int getCurrentWallpaperFile) {
        this.getCurrentWallpaperFile = getCurrentWallpaperFile;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE at once. The work itself runs later through launched
        // coroutines or WorkManager.
        switch (getCurrentWallpaperFile){
            case 0: {
                Unit unit = Unit.INSTANCE;
                InitializationViewModel viewModel = this.viewModel;
                int i = MainActivity.stable;
                CoroutineLauncher.launch(u0_2.g(viewModel), null, null, new MigrationCoroutine(viewModel, null), 3);
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                InitializationViewModel viewModel = this.viewModel;
                int i = MainActivity.stable;
                // Both flags are cleared before the sync is queued, so observers see not-loading
                // and not-complete first.
                StatusFlow isLoadingFlow = viewModel.isLoading;
                Boolean bool = Boolean.FALSE;
                // getClass() forces a NullPointerException here if the flow is null.
                isLoadingFlow.getClass();
                isLoadingFlow.updateState(null, bool);
                StatusFlow isCompleteFlow = viewModel.isComplete;
                isCompleteFlow.getClass();
                isCompleteFlow.updateState(null, bool);
                final y0_2 builder = new e0_2(CatalogSyncWorker.class, 0);
                WorkSpec workSpec = builder.c;
                // Runs as expedited work. Once the expedited quota is used up, it runs as normal
                // work instead of failing.
                workSpec.expedited = true;
                workSpec.outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
                final OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) builder.b();
                // REPLACE cancels any pending catalog_sync_initial run, so only the newest request
                // continues.
                viewModel.workManager.enqueueUniqueWork("catalog_sync_initial", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
                CoroutineLauncher.launch(u0_2.g(viewModel), null, null, new SyncCoroutine(viewModel, null, 0), 3);
                return unit;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                InitializationViewModel viewModel = this.viewModel;
                int i = MainActivity.stable;
                CoroutineLauncher.launch(u0_2.g(viewModel), null, null, new SuspendTask(0, viewModel, null), 3);
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                InitializationViewModel viewModel = this.viewModel;
                int i = MainActivity.stable;
                CoroutineLauncher.launch(u0_2.g(viewModel), null, null, new SuspendTask(0, viewModel, null), 3);
                return unit;
            }
        }

    }
}
