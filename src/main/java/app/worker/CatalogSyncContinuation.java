/*
 * Holds a suspended CatalogSyncWorker.doWork call. On resume it stores the result, sets the sign
 * bit of resultState, and calls doWork again with itself so the work continues from its saved
 * label.
 */
package app.worker;

import me.eldevia.vanderwaals.worker.CatalogSyncWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatalogSyncContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public int resultState;
   public final CatalogSyncWorker worker;

   public CatalogSyncContinuation(CatalogSyncWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended work
      this.resultState |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
