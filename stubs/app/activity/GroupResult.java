package activity;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import app.activityresult.ResultLauncherEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the bookkeeping of androidx.activity's ActivityResultRegistry (its private keyToRc,
 * launchedKeys, keyToCallback, parsedPendingResults and pendingResults, and onLaunch) that the
 * decompiled copies of its launcher and lifecycle observer read.
 */
public abstract class GroupResult {
    public final Map<String, Integer> requestCodes = new LinkedHashMap<>();
    public final List<String> pendingKeys = new ArrayList<>();
    public final Map<String, ResultLauncherEntry> entries = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> pendingResults = new LinkedHashMap<>();
    public final Bundle savedState = new Bundle();

    /** Launches the contract's intent under requestCode (the registry's onLaunch). */
    public abstract void dispatch(int requestCode, ActivityResultContract contract, Object input);

    /** Gives key a request code unless it has one (the registry's registerKey). */
    public abstract void registerKey(String key);

    /** Forgets key and what is kept for it. */
    public abstract void unregister(String key);
}
