package app.ui.compose;

import kotlin.jvm.functions.Function0;

/** Stand-in for the DisposableEffectScope.onDispose result's block, as CleanupTask kind 3 runs it. */
public final class DisposableHolder {
    public Function0 onDispose;
}
