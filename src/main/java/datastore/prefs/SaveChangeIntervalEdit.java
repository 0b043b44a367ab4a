/*
 * Suspend lambda that stores an interval string and, when given, a daily time in a
 * MutablePreferences. invoke calls create, which copies both captured values into a new instance
 * bound to the preferences. invoke then runs that instance's body at once. The body rethrows a
 * failed result before any write.
 */
package datastore.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveChangeIntervalEdit extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object preferences;
   public final String value;
   public final LocalTime time;

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      // Copying value and time means every run writes the values captured when this lambda was
      // built.
      SaveChangeIntervalEdit edit = new SaveChangeIntervalEdit(this.value, this.time, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SaveChangeIntervalEdit)this.create((MutablePreferences)preferences, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences)this.preferences;
      ResultKt.throwOnFailure(result);
      prefs.set(SettingsDataStore.changeInterval, this.value);
      LocalTime localTime = this.time;
      // A null time leaves any stored dailyTime untouched. Otherwise the time is stored in
      // LocalTime.toString form, so 07:30 becomes "07:30".
      if (localTime != null) {
         prefs.set(SettingsDataStore.dailyTime, localTime.toString());
      }

      return Unit.INSTANCE;
   }

   public SaveChangeIntervalEdit(String value, LocalTime time, Continuation completion) {
      super(2, completion);
      this.value = value;
      this.time = time;
   }
}
