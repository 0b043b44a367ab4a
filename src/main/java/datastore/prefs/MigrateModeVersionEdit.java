/*
 * Suspend lambda that sets SettingsDataStore.setupOptionVersion to 2 in a MutablePreferences.
 * invoke obtains a bound copy through create and runs its body immediately. A failed incoming
 * result is rethrown before the write, and the body returns Unit without suspending.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MigrateModeVersionEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      MigrateModeVersionEdit edit = new MigrateModeVersionEdit(2, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((MigrateModeVersionEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      // Only the version key is written, so any stored setupOption value stays as it was.
      prefs.set(SettingsDataStore.setupOptionVersion, 2);
      return Unit.INSTANCE;
   }

   public MigrateModeVersionEdit(int arity, Continuation completion) {
      super(arity, completion);
   }
}
