package app.dispatch

import java.util.concurrent.Future

/** Stand-in for androidx.concurrent's getUninterruptibly (internal): the done future's value. */
object FutureResults {
    @JvmStatic
    fun valueOf(future: Future<*>): Any? = throw UnsupportedOperationException("stand-in")
}
