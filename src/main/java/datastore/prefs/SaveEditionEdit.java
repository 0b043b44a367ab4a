/*
 * Suspend lambda that writes or clears SettingsDataStore.edition in a MutablePreferences,
 * depending on whether the captured string is null. invoke binds a copy to the preferences through
 * create and runs its body at once. The body rethrows a failed result before touching the key.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveEditionEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;
   public final String value;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      SaveEditionEdit edit = new SaveEditionEdit(this.value, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SaveEditionEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      String tag = this.value;
      // A null value removes the key instead of writing it, so a later read finds no edition entry
      // at all.
      if (tag != null) {
         prefs.set(SettingsDataStore.edition, tag);
      } else {
         prefs.remove(SettingsDataStore.edition);
      }

      return Unit.INSTANCE;
   }

   public SaveEditionEdit(String value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }
}
