/*
 * Runs a function that takes a continuation as a suspend lambda. invoke starts a fresh copy at
 * label 0, which calls block with that copy as its continuation. If block later resumes the copy,
 * label 1 returns the value it was resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.schema

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Suspend lambda that runs [block]; [variant] tells apart the two places it is created.
 */
internal class SuspendLambdaWrapper(
  val variant: Int,
  completion: Continuation<Any?>?,
  val block: (Continuation<Any?>) -> Any?
) : SuspendLambda(1, completion), (Any?) -> Any? {

  var label: Int = 0

  @Suppress("UNCHECKED_CAST")
  override fun create(completion: Continuation<*>): Continuation<Unit> {
    return when (variant) {
      0 -> SuspendLambdaWrapper(0, completion as Continuation<Any?>, block)
      else -> SuspendLambdaWrapper(1, completion as Continuation<Any?>, block)
    }
  }

  override fun invoke(continuation: Any?): Any? {
    // Each invoke works on a new instance, so this instance's label is never advanced by invoke.
    return (create(continuation as Continuation<*>) as SuspendLambdaWrapper).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    return when (label) {
      0 -> {
        result.throwOnFailure()
        // label is set before block runs so that a resume while block is suspended takes the
        // label-1 branch instead of calling block again.
        label = 1
        block.invoke(this)
      }
      1 -> {
        result.throwOnFailure()
        result.getOrNull()
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
  }
}
