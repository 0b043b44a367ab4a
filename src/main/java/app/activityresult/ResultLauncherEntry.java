package app.activityresult;

import androidx.work.impl.ResultCallback;

import com.bumptech.glide.ResultLauncher;

/**
 * Pairs a result callback with the contract used to parse its result.
 */
public final class ResultLauncherEntry {
    public final ResultCallback registry;
    public final ResultLauncher contract;

    public ResultLauncherEntry(ResultCallback resultCallback, ResultLauncher contract) {
        this.registry = resultCallback;
        this.contract = contract;
    }
}
