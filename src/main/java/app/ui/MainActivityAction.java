/*
 * Wraps one of several startup actions of an InitializationViewModel as a Kotlin Function0, so the
 * action can be passed as a callback and run later. The int given at construction picks the action
 * when invoke runs: 0 launches a migration coroutine, 1 restarts catalog sync through WorkManager
 * along with a watching coroutine, and any other value launches a SuspendTask. Each coroutine runs
 * in the view model's scope, so it is cancelled when the view model is cleared.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;

import app.initialization.SuspendTask;
import app.initialization.InitializationViewModel;
import app.initialization.MigrationCoroutine;
import app.initialization.SyncCoroutine;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity;
import me.eldevia.vanderwaals.worker.CatalogSyncWorker;

/**
 * Runs one of the {@link InitializationViewModel} actions, chosen by index.
 */
public final class MainActivityAction implements Function0<Unit> {
    /**
     * Despite its name, this field is only the action selector that the switch in invoke reads.
     */
    public final int getCurrentWallpaperFile;
    public final InitializationViewModel viewModel;
    public MainActivityAction(InitializationViewModel viewModel, int getCurrentWallpaperFile) {
        this.getCurrentWallpaperFile = getCurrentWallpaperFile;
        this.viewModel = viewModel;
    }
    @Override
    public final Unit invoke() {
        switch (getCurrentWallpaperFile){
            case 0: {
                Unit unit = Unit.INSTANCE;
                InitializationViewModel viewModel = this.viewModel;
                int i = MainActivity.stable;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MigrationCoroutine(viewModel, null));
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                InitializationViewModel viewModel = this.viewModel;
                int i = MainActivity.stable;
                MutableStateFlow<Boolean> isLoadingFlow = viewModel.get_isLoading();
                Boolean bool = Boolean.FALSE;
                // getClass() throws NullPointerException on a null flow before any state is
                // written.
                isLoadingFlow.getClass();
                // The loading and ready flags are both cleared before the new work is queued.
                isLoadingFlow.setValue(bool);
                MutableStateFlow<Boolean> isCompleteFlow = viewModel.get_isReady();
                isCompleteFlow.getClass();
                isCompleteFlow.setValue(bool);
                final OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CatalogSyncWorker.class);
                // If the expedited quota is used up, the request runs as ordinary work instead of
                // failing.
                builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                final OneTimeWorkRequest oneTimeWorkRequest = builder.build();
                // REPLACE cancels any pending or running work under this unique name, so repeated
                // calls leave only the newest sync.
                viewModel.getWorkManager().enqueueUniqueWork("catalog_sync_initial", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncCoroutine(viewModel));
                return unit;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                InitializationViewModel viewModel = this.viewModel;
                int i = MainActivity.stable;
                // Case 2 and the default case are identical, so any selector other than 0 or 1
                // behaves like 2.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(0, viewModel, null));
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                InitializationViewModel viewModel = this.viewModel;
                int i = MainActivity.stable;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(0, viewModel, null));
                return unit;
            }
        }

    }
}
