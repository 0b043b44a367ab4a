/*
 * Captures one long and writes it when run against a MutablePreferences. invoke calls create to
 * bind a copy carrying the same value to the given preferences, then runs its body at once. A
 * failed incoming result is rethrown before the write, and the body returns Unit.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Preference edit that stores the captured long under SettingsDataStore.lastSyncTime.
 */
public final class SaveLastSyncTimeEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;
   public final long value;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      SaveLastSyncTimeEdit edit = new SaveLastSyncTimeEdit(this.value, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SaveLastSyncTimeEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      // Replaces any previously stored sync time with the captured value unchanged.
      prefs.set(SettingsDataStore.lastSyncTime, this.value);
      return Unit.INSTANCE;
   }

   public SaveLastSyncTimeEdit(long value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }
}
