/*
 * Resume frame for SettingsSnapshotCollector.emit. It stores the resumed result, sets the top bit
 * of state while keeping its lower bits, then calls emit again with itself as the frame.
 */
package datastore.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final SettingsSnapshotCollector collector;

   public EmitContinuation(SettingsSnapshotCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
