package app.coroutine;

import coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

import common.CoroutineUtils;

/**
 * Continuation that rethrows a failure and otherwise returns the resumed result unchanged.
 */
public final class ReturnResultContinuation extends BaseContinuation {
   public ReturnResultContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed result so it reaches the completion as an exception.
      CoroutineUtils.throwOnFailure(result);
      return result;
   }
}
