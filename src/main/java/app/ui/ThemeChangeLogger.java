/*
 * Logs the darkTheme flag it captured, as a Kotlin suspend lambda run with a coroutine scope;
 * running it writes one debug line under the MainActivity tag and finishes without suspending.
 */
package app.ui;

import android.util.Log;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Logs theme changes for debugging.
 */
public final class ThemeChangeLogger extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean darkTheme;
    public ThemeChangeLogger(boolean darkTheme, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.darkTheme = darkTheme;
    }
   @Override
   public final Continuation create(Object input, Continuation continuation) {
        return new ThemeChangeLogger(this.darkTheme, continuation);
    }
    @Override
    public final Object invoke(Object input, Object input2) {
        // Each call to invoke builds a fresh copy with the given continuation and runs its body
        // once.
        ThemeChangeLogger owner = (ThemeChangeLogger) create((CoroutineScope) input, (Continuation) input2);
        Unit unit = Unit.INSTANCE;
        owner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before anything is logged.
        ResultKt.throwOnFailure(result);
        Log.d("MainActivity", ">>> THEME CHANGED IN MAINACTIVITY: darkTheme=" + this.darkTheme + " <<<");
        return Unit.INSTANCE;
    }
}
