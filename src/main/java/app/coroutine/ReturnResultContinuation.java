/*
 * Resume step for a restricted continuation: a failed result is rethrown, and a successful one is
 * passed back unchanged to the caller of invokeSuspend.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class ReturnResultContinuation extends RestrictedContinuationImpl {
   public ReturnResultContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }
}
