package app.settings;

import c5.Data;
import c5.WorkInfo;

import app.flow.FlowCollector;
import app.flow.StateFlowImpl;

import java.time.LocalTime;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import datastore.prefs.SettingsSnapshot;

import e7.Pair;
import e7.Unit;

/**
 * Shared by two flows, with kind choosing the body: 0 copies a settings snapshot into the
 * view-model states, and any other value reads a list of WorkInfo for playlist downloads.
 */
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
        switch (this.kind) {
            case 0: {
                SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
                SettingsViewModel settingsViewModel = this.viewModel;
                settingsViewModel.searchQuery.updateState(null, settingsSnapshot.searchQuery);
                StateFlowImpl intervalFlow = settingsViewModel.intervalState;
                String intervalValue = settingsSnapshot.changeInterval;
                // Any value not matched below falls back to DAILY. A null string would throw
                // NullPointerException in the switch.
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
                intervalFlow.updateState(null, changeInterval);
                LocalTime dailyTime = settingsSnapshot.dailyTime;
                // A null daily time leaves dailyTimeState at its previous value instead of
                // clearing it.
                if (dailyTime != null) {
                    settingsViewModel.dailyTimeState.updateState(null, new DailyTime(dailyTime.getHour(), dailyTime.getMinute()));
                }
                StateFlowImpl applyToFlow = settingsViewModel.applyToState;
                String applyToValue = settingsSnapshot.applyTo;
                // Unmatched values, including a plain "both", fall back to BOTH.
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
                applyToFlow.updateState(null, applyTo);
                settingsViewModel.sourcesState.updateState(null, f7.z_2.K(new Pair[]{new Pair("GitHub Collections", settingsSnapshot.githubCollectionsEnabled), new Pair("Bing Wallpapers", settingsSnapshot.bingWallpapersEnabled)}));
                settingsViewModel.lastSyncedAt.updateState(null, new Long(settingsSnapshot.lastSyncedAt));
                // Only the exact strings "light" and "dark" select those modes. Anything else,
                // including other casing, maps to SYSTEM.
                settingsViewModel.themeMode.updateState(null, settingsSnapshot.themeMode.equals("light") ? ThemeMode.LIGHT : settingsSnapshot.themeMode.equals("dark") ? ThemeMode.DARK : ThemeMode.SYSTEM);
                settingsViewModel.dailyPlaylistSize.updateState(null, new Integer(settingsSnapshot.dailyPlaylistSize));
                settingsViewModel.edition.updateState(null, settingsSnapshot.edition);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                SettingsViewModel settingsViewModel = this.viewModel;
                StateFlowImpl progressFlow = settingsViewModel.playlistDownloadProgress;
                StateFlowImpl downloadingFlow = settingsViewModel.isPlaylistDownloading;
                // A RUNNING item takes precedence over a finished one, and only the first RUNNING
                // entry in list order counts. A null list is treated as empty.
                WorkInfo runningInfo = null;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        WorkInfo info = (WorkInfo) it.next();
                        if (info.state == WorkInfo.State.RUNNING) {
                            runningInfo = info;
                            break;
                        }
                    }
                }
                if (runningInfo == null) {
                    WorkInfo succeededInfo = null;
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            WorkInfo info = (WorkInfo) it.next();
                            if (info.state == WorkInfo.State.SUCCEEDED) {
                                succeededInfo = info;
                                break;
                            }
                        }
                    }
                    // A success with downloaded_count of 0 sets no message and prunes nothing.
                    if (succeededInfo != null) {
                        Data outputData = succeededInfo.outputData;
                        int downloadedCount = outputData.c("downloaded_count");
                        String appliedWallpaperId = outputData.getString("applied_wallpaper_id");
                        if (downloadedCount > 0) {
                            String suffix = "";
                            // The suffix is added only when an applied wallpaper id is present and
                            // non-empty.
                            if (appliedWallpaperId != null && appliedWallpaperId.length() != 0) {
                                suffix = " Wallpaper applied!";
                            }
                            settingsViewModel.statusMessage.setValue("Downloaded " + downloadedCount + " wallpapers!" + suffix);
                            settingsViewModel.workManager.pruneWork();
                        }
                    }
                    // Whenever nothing is running, the flag is cleared and the progress is reset,
                    // whether or not a success was found.
                    downloadingFlow.updateState(null, Boolean.FALSE);
                    progressFlow.updateState(null, new PlaylistDownloadProgress());
                    return Unit.INSTANCE;
                }
                Data progressData = runningInfo.progress;
                downloadingFlow.updateState(null, Boolean.TRUE);
                int downloadedCount = progressData.c("downloaded_count");
                int totalCount = progressData.c("total_count");
                String status = progressData.getString("status");
                // A missing status becomes an empty string.
                progressFlow.updateState(null, new PlaylistDownloadProgress(downloadedCount, totalCount, status == null ? "" : status));
                return Unit.INSTANCE;
            }
        }
    }
}
