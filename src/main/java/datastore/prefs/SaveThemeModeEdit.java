/*
 * Captures one string and writes it when run against a MutablePreferences. invoke casts the first
 * argument, binds a copy holding the same string through create, and runs that copy's body
 * immediately. A failed incoming result is rethrown before anything is written.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Preference edit that stores the captured string under SettingsDataStore.themeMode.
 */
public final class SaveThemeModeEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;
   public final String value;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      SaveThemeModeEdit edit = new SaveThemeModeEdit(this.value, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SaveThemeModeEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      // Replaces any stored theme mode with the captured string unchanged.
      prefs.set(SettingsDataStore.themeMode, this.value);
      return Unit.INSTANCE;
   }

   public SaveThemeModeEdit(String value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }
}
