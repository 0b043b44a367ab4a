/*
 * Resume frame for SettingsDataStore.load. It holds an int and a flag kept across a suspension,
 * plus the resumed result. On resume it sets the top bit of state and calls load(0, false, this).
 */
package datastore.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreReadContinuation extends ContinuationImpl {
   public int savedInt;
   public Object result;
   public int state;
   public boolean savedFlag;
   public final SettingsDataStore owner;

   public StoreReadContinuation(SettingsDataStore owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.load(0, false, this);
   }
}
