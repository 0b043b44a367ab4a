/*
 * Continuation that keeps a coroutine context; the constructor takes the context first but hands
 * it to the superclass second, after the completion. Resuming rethrows a failed result and returns
 * a successful one as is.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class ScopedContinuation extends ContinuationImpl {
   public ScopedContinuation(CoroutineContext key, Continuation continuation) {
      super(continuation, key);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }
}
