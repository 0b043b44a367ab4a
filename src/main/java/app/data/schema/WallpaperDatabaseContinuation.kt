@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.data.schema

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import me.eldevia.vanderwaals.data.VanderwaalsDatabase

/**
 * Continuation that resumes [DatabaseOperation.runInTransaction].
 */
internal class WallpaperDatabaseContinuation(
  val operation: DatabaseOperation,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

  /**
   * These fields keep runInTransaction's locals across a suspension so that the re-entered call can restore
   * its progress.
   */
  var database: VanderwaalsDatabase? = null
  var block: Function1<*, *>? = null
  var holder: Ref.ObjectRef<Any?>? = null
  var savedState: Int = 0
  var savedCount: Int = 0
  var savedIndex: Int = 0
  var savedLimit: Int = 0
  var savedFlag: Int = 0
  var result: Any? = null
  var resumeState: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // High bit marks a resumption rather than a fresh call
    resumeState = resumeState or 0x80000000.toInt()

    // The call is re-entered with the database and block kept in this continuation's fields.
    val database = database!!
    val block = block as suspend () -> Any?
    return suspend { operation.runInTransaction(database, block) }.startCoroutineUninterceptedOrReturn(this)
  }
}
