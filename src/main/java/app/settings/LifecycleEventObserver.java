/*
 * Sends lifecycle events to one of four targets, chosen by kind. Kind 0 refreshes the settings
 * view model's permissions on resume. Kind 1 sends the target state to a navigation host and its
 * back-stack entries. Kind 2 passes the event to a Function1. Every other kind tracks whether
 * something is started. The target is cast to the type its kind expects, so a mismatched pair
 * throws ClassCastException.
 */
package app.settings;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import entries.BackStackEntry;

import kotlin.jvm.functions.Function1;

import navigation.EntryLifecycle;
import navigation.NavigationHost;

import tracking.ForegroundTracker;

import java.util.ArrayList;
import java.util.Iterator;

public final class LifecycleEventObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                SettingsViewModel viewModel = (SettingsViewModel)target;
                // Only ON_RESUME triggers a refresh; all other events are ignored.
                if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.refreshPermissions();
                }
                break;
            }
            case 1:
                NavigationHost host = (NavigationHost) target;

                // The host state is updated even when there is no graph yet.
                host.hostState = event.getTargetState();

                if (host.graph != null) {
                    // The loop runs over a copy of the back stack, so updateState can change the
                    // real back stack without breaking the iteration.
                    ArrayList entries = new ArrayList(host.backStack);
                    Iterator iterator = entries.iterator();

                    while (iterator.hasNext()) {
                        Object entry = iterator.next();
                        EntryLifecycle stateHolder = ((BackStackEntry) entry).stateHolder;

                        // Both the entry's owner and the entry's own holder get the new state
                        // before updateState runs on it.
                        stateHolder.owner.hostState = event.getTargetState();
                        stateHolder.hostState = event.getTargetState();
                        stateHolder.updateState();
                    }
                }
                break;
            case 2:
                ((Function1) target).invoke(event);
                break;
            default: {
                ForegroundTracker tracker = (ForegroundTracker) target;

                // Only ON_START and ON_STOP change the flag; other events, such as ON_RESUME, keep
                // its current value.
                if (event == Lifecycle.Event.ON_START) {
                    tracker.isStarted = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.isStarted = false;
                }
                break;
            }
        }
    }
}
