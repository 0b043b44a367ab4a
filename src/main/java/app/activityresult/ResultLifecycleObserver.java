/*
 * Ties result delivery for one registered key to a lifecycle. On ON_START it publishes the
 * callback and contract as a ResultLauncherEntry in the host's entries, then delivers any result
 * already queued for the key. ON_STOP withdraws the entry, and ON_DESTROY unregisters the key from
 * the host.
 */
package app.activityresult;

import activity.GroupResult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleCompat;

import app.wallpaper.contract.ContentContract;

import java.util.LinkedHashMap;

public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final GroupResult owner;
    public final ActivityResultCallback launcher;
    public final String key;
    public final ContentContract registry;

    public ResultLifecycleObserver(GroupResult groupResult, String str, ActivityResultCallback resultCallback, ContentContract contentContract) {
        this.owner = groupResult;
        this.key = str;
        this.launcher = resultCallback;
        this.registry = contentContract;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.Event event2 = Lifecycle.Event.ON_START;
        GroupResult groupResult = this.owner;
        String str = this.key;
        if (event2 == event) {
            groupResult.entries.put(str, new ResultLauncherEntry(this.launcher, this.registry));
            LinkedHashMap linkedHashMap = groupResult.pendingResults;
            // A value in pendingResults is handed to the callback as it is, and it is removed
            // first so that it is delivered only once.
            if (linkedHashMap.containsKey(str)) {
                Object obj = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                this.launcher.onActivityResult(obj);
            }
            // A raw ActivityResult kept in savedState is parsed through the contract's parseResult
            // before delivery and is removed from the bundle. If both stores hold a result for the
            // key, the callback runs twice in one ON_START, with the queued result first.
            Bundle bundle = groupResult.savedState;
            ActivityResult pendingResult = BundleCompat.getParcelable(bundle, str, ActivityResult.class);
            if (pendingResult != null) {
                bundle.remove(str);
                int i = pendingResult.getResultCode();
                this.launcher.onActivityResult(this.registry.parseResult(i, pendingResult.getData()));
                return;
            }
            return;
        }
        // From ON_STOP until the next ON_START the key has no entry in entries, although its
        // registration remains.
        if (Lifecycle.Event.ON_STOP == event) {
            groupResult.entries.remove(str);
            return;
        }
        if (Lifecycle.Event.ON_DESTROY == event) {
            groupResult.unregister(str);
        }
    }
}
