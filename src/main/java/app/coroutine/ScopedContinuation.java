package app.coroutine;

import context.CoroutineContextKey;

import coroutines.SuspendContinuation;

import kotlin.coroutines.Continuation;

import common.CoroutineUtils;

public final class ScopedContinuation extends SuspendContinuation {
   public ScopedContinuation(CoroutineContextKey key, Continuation continuation) {
      super(key, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here; a successful one is returned unchanged to the caller.
      CoroutineUtils.throwOnFailure(result);
      return result;
   }
}
