/*
 * Holds a suspended ServiceStarterWorker.doWork call. On resume it stores the result, sets the
 * sign bit of resultState to mark the resumption, and calls doWork again with this continuation.
 */
package app.worker;

import me.eldevia.vanderwaals.worker.ServiceStarterWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStarterContinuation extends ContinuationImpl {
   public Object result;
   public int resultState;
   public final ServiceStarterWorker worker;

   public ServiceStarterContinuation(ServiceStarterWorker worker, ContinuationImpl completion) {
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
