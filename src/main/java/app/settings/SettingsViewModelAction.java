/*
 * Runs one of six view-model actions as a coroutine body chosen by kind. The actions are clearing
 * the wallpaper cache, starting a sync (kinds 1 to 3 all do the same), enqueuing a one-time
 * playlist download, or scheduling work through the view model's workScheduler from the current
 * interval, daily time and apply-to state. create makes a fresh instance with the same kind and
 * view model, and invoke runs that instance's body at once. Results and errors are reported by
 * writing to the view model's statusMessage flow.
 */
package app.settings;

import android.util.Log;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.File;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import app.worker.DefaultInstance;
import app.worker.Error;
import app.worker.Failure;
import app.worker.LocalDataSource;
import app.worker.ScheduleResult;
import app.worker.SyncInterval;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import me.eldevia.vanderwaals.worker.DailyPlaylistWorker;

public final class SettingsViewModelAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which action body runs
    public final int kind;
    public final SettingsViewModel viewModel;

    /**
     * The arity 2 passed to super matches invoke's two arguments, a scope and a continuation.
     */
    public SettingsViewModelAction(SettingsViewModel settingsViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind above 4 maps to 5, so the default body of invokeSuspend runs for it.
        switch (this.kind) {
            case 0:
                return new SettingsViewModelAction(this.viewModel, continuation, 0);
            case 1:
                return new SettingsViewModelAction(this.viewModel, continuation, 1);
            case 2:
                return new SettingsViewModelAction(this.viewModel, continuation, 2);
            case 3:
                return new SettingsViewModelAction(this.viewModel, continuation, 3);
            case 4:
                return new SettingsViewModelAction(this.viewModel, continuation, 4);
            default:
                return new SettingsViewModelAction(this.viewModel, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All branches do the same thing: the body runs synchronously, its return value is
        // discarded, and Unit is returned.
        switch (this.kind) {
            case 0: {
                SettingsViewModelAction action = (SettingsViewModelAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SettingsViewModelAction action = (SettingsViewModelAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SettingsViewModelAction action = (SettingsViewModelAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                SettingsViewModelAction action = (SettingsViewModelAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                SettingsViewModelAction action = (SettingsViewModelAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            default: {
                SettingsViewModelAction action = (SettingsViewModelAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                MutableStateFlow stateFlowImpl = settingsViewModel.statusMessage;
                ResultKt.throwOnFailure(obj);
                try {
                    File file = new File(settingsViewModel.context.getCacheDir(), "wallpapers");
                    if (file.exists()) {
                        // listFiles returns null on an I/O error or when the path is not a
                        // directory, and the empty array then gives 0 bytes.
                        File[] listFiles = file.listFiles();
                        if (listFiles == null) {
                            listFiles = new File[0];
                        }
                        // Sums the lengths of direct children only, so files nested inside
                        // subdirectories do not add to the figure.
                        long totalBytes = 0;
                        for (File entry : listFiles) {
                            totalBytes += entry.length();
                        }
                        // Bytes become mebibytes: 3,145,728 bytes gives 3.0, which is reported
                        // with one decimal place.
                        double sizeMb = totalBytes / 1048576.0d;
                        boolean allDeleted = true;
                        // Walks the cache tree and deletes every entry
                        Iterator it = FilesKt.walkBottomUp(file).iterator();
                        // Bottom-up order deletes files before their directories, so each
                        // directory is already empty when its turn comes. The root directory
                        // itself is visited last.
                        while (it.hasNext()) {
                            File entry = (File) it.next();
                            // An entry counts as failed only if delete returns false and the entry
                            // still exists.
                            if (!entry.delete() && entry.exists()) {
                                allDeleted = false;
                            }
                        }
                        // The walk deleted the root directory, so it is recreated for later cache
                        // writes.
                        file.mkdirs();
                        stateFlowImpl.setValue(String.format("Cache cleared: %.1f MB freed", Arrays.copyOf(new Object[]{new Double(sizeMb)}, 1)));
                        // cacheBytes receives the current time in milliseconds, which gives it a
                        // new value on each clear.
                        settingsViewModel.cacheBytes.setValue(new Long(System.currentTimeMillis()));
                        return unit;
                    }
                    // This is reached only when the cache directory does not exist.
                    stateFlowImpl.setValue("Cache already empty");
                } catch (Exception e) {
                    settingsViewModel.statusMessage.setValue("Error clearing cache: " + e.getMessage());
                    System.out.println((Object) ("Error clearing cache: " + e.getMessage()));
                }
                return unit;
            }
            case 1:
                ResultKt.throwOnFailure(obj);
                // Kinds 1, 2 and 3 each call the same static syncNow with the view model.
                SettingsViewModel.syncNow(settingsViewModel);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                SettingsViewModel.syncNow(settingsViewModel);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                SettingsViewModel.syncNow(settingsViewModel);
                return unit;
            case 4: {
                ResultKt.throwOnFailure(obj);
                Log.d("SettingsViewModel", "Triggering immediate daily playlist download");
                // The flag is raised before enqueueing so downloading shows at once. The work-info
                // collector clears it later, once no work is running.
                settingsViewModel.isPlaylistDownloading.setValue(Boolean.TRUE);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DailyPlaylistWorker.class);
                LinkedHashSet contentUriTriggers = new LinkedHashSet();
                Set triggers = CollectionsKt.toSet(contentUriTriggers);
                // The request needs a connected network. The false flags and the -1 delays leave
                // the other constraints off, and the content trigger set is empty.
                Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers);
                builder.setConstraints(constraints);
                // The tag lets this manual request be queried through WorkManager apart from any
                // other work.
                builder.addTag("manual_playlist_download");
                OneTimeWorkRequest request = builder.build();
                settingsViewModel.workManager.enqueue(request);
                settingsViewModel.statusMessage.setValue("Downloading daily playlist...");
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                MutableStateFlow dailyTimeFlow = settingsViewModel.dailyTimeState;
                MutableStateFlow intervalFlow = settingsViewModel.intervalState;
                LocalDataSource localDataSource = settingsViewModel.workScheduler;
                // ApplyTo is mapped by ordinal: 0 gives "lock", 1 "home", 2 "both" and 3
                // "both_different". Any other ordinal throws NoWhenBranchMatchedException.
                int applyToOrdinal = ((ApplyTo) settingsViewModel.applyToState.getValue()).ordinal();
                String str;
                if (applyToOrdinal != 0) {
                    if (applyToOrdinal != 1) {
                        if (applyToOrdinal != 2) {
                            if (applyToOrdinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            str = "both_different";
                        } else {
                            str = "both";
                        }
                    } else {
                        str = "home";
                    }
                } else {
                    str = "lock";
                }
                SyncInterval syncInterval;
                // ChangeInterval ordinals 0 to 7 map in order to SyncInterval EVERY_UNLOCK,
                // FIFTEEN_MINUTES, HOURLY, THREE_HOURS, SIX_HOURS, TWELVE_HOURS, DAILY and NEVER.
                // An unknown ordinal throws.
                switch (((ChangeInterval) intervalFlow.getValue()).ordinal()) {
                    case 0:
                        syncInterval = SyncInterval.EVERY_UNLOCK;
                        break;
                    case 1:
                        syncInterval = SyncInterval.FIFTEEN_MINUTES;
                        break;
                    case 2:
                        syncInterval = SyncInterval.HOURLY;
                        break;
                    case 3:
                        syncInterval = SyncInterval.THREE_HOURS;
                        break;
                    case 4:
                        syncInterval = SyncInterval.SIX_HOURS;
                        break;
                    case 5:
                        syncInterval = SyncInterval.TWELVE_HOURS;
                        break;
                    case 6:
                        syncInterval = SyncInterval.DAILY;
                        break;
                    case 7:
                        syncInterval = SyncInterval.NEVER;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                ScheduleResult outcome;
                // The interval is read a second time to decide the time argument. Only DAILY
                // (ordinal 6) passes a time, and every other interval passes null.
                switch (((ChangeInterval) intervalFlow.getValue()).ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        outcome = localDataSource.schedule(syncInterval, null, str);
                        break;
                    case 6:
                        // Built from the current DailyTime, so DailyTime(7, 30) gives 07:30. The
                        // hour must be 0 to 23 and the minute 0 to 59, or LocalTime.of throws
                        // DateTimeException.
                        LocalTime time = LocalTime.of(((DailyTime) dailyTimeFlow.getValue()).hour, ((DailyTime) dailyTimeFlow.getValue()).minute);
                        outcome = localDataSource.schedule(syncInterval, time, str);
                        break;
                    case 7:
                        outcome = localDataSource.schedule(syncInterval, null, str);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // A DefaultInstance outcome writes nothing. A Failure message is shown as it is,
                // an Error message gets the prefix "Error: ", and any other type throws.
                if (!(outcome instanceof DefaultInstance)) {
                    if (outcome instanceof Failure) {
                        settingsViewModel.statusMessage.setValue(((Failure) outcome).message);
                    } else {
                        if (!(outcome instanceof Error)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        settingsViewModel.statusMessage.setValue("Error: " + ((Error) outcome).message);
                    }
                }
                return unit;
            }
        }
    }
}
