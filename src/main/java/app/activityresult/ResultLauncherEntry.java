/*
 * Pairs a result callback with the contract used for it; ResultLifecycleObserver stores one per
 * key in GroupResult.entries on ON_START.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncherEntry {
    public final ActivityResultCallback registry;
    public final ActivityResultContract contract;

    public ResultLauncherEntry(ActivityResultCallback resultCallback, ActivityResultContract contract) {
        this.registry = resultCallback;
        this.contract = contract;
    }
}
