/*
 * Pushes upstream flow values into the state flows of a SettingsViewModel, with one of two bodies
 * chosen by kind. Kind 0 takes a settings snapshot, maps its stored strings to enum states and
 * copies the rest across. Any other kind takes a list of WorkInfo and derives the playlist
 * downloading flag, the progress value and a completion message. Each emit only writes state and
 * returns Unit without suspending.
 */
package app.settings;

import androidx.work.Data;
import androidx.work.WorkInfo;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.time.LocalTime;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import datastore.prefs.SettingsSnapshot;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class SettingsFlowCollector implements FlowCollector {
    // Selects which collector body runs: 0 = settings snapshot, otherwise work info list
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsFlowCollector(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any kind other than 0 falls to the work-info body, so values such as 2 or 7 also read
        // the emitted value as a List.
        switch (this.kind) {
            case 0: {
                SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
                SettingsViewModel settingsViewModel = this.viewModel;
                settingsViewModel.selectionMode.setValue(settingsSnapshot.selectionMode);
                MutableStateFlow intervalFlow = settingsViewModel.intervalState;
                String intervalValue = settingsSnapshot.changeInterval;
                // DAILY is the fallback, so any string not listed below, such as "weekly", stays
                // DAILY, while "3hours" becomes THREE_HOURS. Switching on a null String throws
                // NullPointerException, so the snapshot must carry a non-null interval.
                ChangeInterval changeInterval = ChangeInterval.DAILY;
                switch (intervalValue) {
                    case "hourly":
                        changeInterval = ChangeInterval.HOURLY;
                        break;
                    case "unlock":
                        changeInterval = ChangeInterval.EVERY_UNLOCK;
                        break;
                    case "15min":
                        changeInterval = ChangeInterval.FIFTEEN_MINUTES;
                        break;
                    case "never":
                        changeInterval = ChangeInterval.NEVER;
                        break;
                    case "3hours":
                        changeInterval = ChangeInterval.THREE_HOURS;
                        break;
                    case "6hours":
                        changeInterval = ChangeInterval.SIX_HOURS;
                        break;
                    case "12hours":
                        changeInterval = ChangeInterval.TWELVE_HOURS;
                        break;
                    default:
                        break;
                }
                intervalFlow.setValue(changeInterval);
                LocalTime dailyTime = settingsSnapshot.dailyTime;
                // A null daily time leaves dailyTimeState holding its previous value instead of
                // resetting it.
                if (dailyTime != null) {
                    settingsViewModel.dailyTimeState.setValue(new DailyTime(dailyTime.getHour(), dailyTime.getMinute()));
                }
                MutableStateFlow applyToFlow = settingsViewModel.applyToState;
                String applyToValue = settingsSnapshot.applyTo;
                // BOTH is the fallback for any applyTo string that is not matched below, for
                // example "both" or an unknown value.
                ApplyTo applyTo = ApplyTo.BOTH;
                switch (applyToValue) {
                    case "both_different":
                        applyTo = ApplyTo.BOTH_DIFFERENT;
                        break;
                    case "lock_screen":
                        applyTo = ApplyTo.LOCK_SCREEN;
                        break;
                    case "home_screen":
                        applyTo = ApplyTo.HOME_SCREEN;
                        break;
                    default:
                        break;
                }
                applyToFlow.setValue(applyTo);
                // The map keys are fixed display labels, and the whole map is replaced on each
                // emit rather than merged.
                settingsViewModel.sourcesState.setValue(MapsKt.mapOf(new Pair[]{new Pair("GitHub Collections", settingsSnapshot.githubCollectionsEnabled), new Pair("Bing Wallpapers", settingsSnapshot.bingWallpapersEnabled)}));
                settingsViewModel.lastSyncedAt.setValue(new Long(settingsSnapshot.lastSyncedAt));
                // Only the exact strings "light" and "dark" select those modes, so "Light" or any
                // other value yields SYSTEM.
                settingsViewModel.themeMode.setValue(settingsSnapshot.themeMode.equals("light") ? ThemeMode.LIGHT : settingsSnapshot.themeMode.equals("dark") ? ThemeMode.DARK : ThemeMode.SYSTEM);
                settingsViewModel.dailyPlaylistSize.setValue(new Integer(settingsSnapshot.dailyPlaylistSize));
                settingsViewModel.edition.setValue(settingsSnapshot.edition);
                return Unit.INSTANCE;
            }
            default: {
                // A null list is tolerated and treated like a list with no running or succeeded
                // work, so it resets the download state.
                List list = (List) obj;
                SettingsViewModel settingsViewModel = this.viewModel;
                MutableStateFlow progressFlow = settingsViewModel.playlistDownloadProgress;
                MutableStateFlow downloadingFlow = settingsViewModel.isPlaylistDownloading;
                WorkInfo runningInfo = null;
                // Only the first RUNNING entry in list order is used, and any later running
                // entries are ignored.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        WorkInfo info = (WorkInfo) it.next();
                        if (info.getState() == WorkInfo.State.RUNNING) {
                            runningInfo = info;
                            break;
                        }
                    }
                }
                // With nothing running, the first SUCCEEDED entry, if there is one, supplies the
                // completion message.
                if (runningInfo == null) {
                    WorkInfo succeededInfo = null;
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            WorkInfo info = (WorkInfo) it.next();
                            if (info.getState() == WorkInfo.State.SUCCEEDED) {
                                succeededInfo = info;
                                break;
                            }
                        }
                    }
                    if (succeededInfo != null) {
                        Data outputData = succeededInfo.getOutputData();
                        int downloadedCount = outputData.getInt("downloaded_count", 0);
                        String appliedWallpaperId = outputData.getString("applied_wallpaper_id");
                        // A zero or missing downloaded count produces no message and no pruning.
                        // For example, a count of 5 with a non-empty applied id gives "Downloaded
                        // 5 wallpapers! Wallpaper applied!".
                        if (downloadedCount > 0) {
                            String suffix = "";
                            if (appliedWallpaperId != null && appliedWallpaperId.length() != 0) {
                                suffix = " Wallpaper applied!";
                            }
                            settingsViewModel.statusMessage.setValue("Downloaded " + downloadedCount + " wallpapers!" + suffix);
                            // pruneWork asks WorkManager to drop the records of finished work,
                            // which would otherwise keep the succeeded entry in later lists.
                            settingsViewModel.workManager.pruneWork();
                        }
                    }
                    // Downloading is cleared and progress is reset to a default instance whether
                    // or not a success was found.
                    downloadingFlow.setValue(Boolean.FALSE);
                    progressFlow.setValue(new PlaylistDownloadProgress());
                    return Unit.INSTANCE;
                }
                // Missing progress keys read as 0, and a missing status becomes an empty string.
                // For example, downloaded_count 3 and total_count 10 give progress (3, 10,
                // status).
                Data progressData = runningInfo.getProgress();
                downloadingFlow.setValue(Boolean.TRUE);
                int downloadedCount = progressData.getInt("downloaded_count", 0);
                int totalCount = progressData.getInt("total_count", 0);
                String status = progressData.getString("status");
                progressFlow.setValue(new PlaylistDownloadProgress(downloadedCount, totalCount, status == null ? "" : status));
                return Unit.INSTANCE;
            }
        }
    }
}
