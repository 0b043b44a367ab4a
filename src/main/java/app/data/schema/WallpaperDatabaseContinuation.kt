package app.data.schema

import kotlin.jvm.internal.v_2
import me.eldevia.vanderwaals.data.VanderwaalsDatabase

/**
 * Continuation that resumes [DatabaseOperation.execute].
 */
internal class WallpaperDatabaseContinuation(
  val operation: DatabaseOperation,
  completion: k7.c_2?
) : k7.c_2(completion) {

  /**
   * These fields keep execute's locals across a suspension so that the re-entered call can restore
   * its progress.
   */
  var database: VanderwaalsDatabase? = null
  var block: s7.c_2? = null
  var holder: v_2? = null
  var savedState: Int = 0
  var savedCount: Int = 0
  var savedIndex: Int = 0
  var savedLimit: Int = 0
  var savedFlag: Int = 0
  var result: Any? = null
  var resumeState: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // High bit marks a resumption rather than a fresh call
    resumeState = resumeState or 0x80000000.toInt()

    // The arguments here are placeholders. The resumed call is driven by this continuation's
    // fields and the marked resumeState.
    return operation.execute(null, 0, null, this)
  }
}
