package coroutines

import java.util.concurrent.CancellationException

/** Stand-in for the coroutine scope of a scroll animation that SwitchCallback case 7 cancels. */
interface ScrollScopeHolder {
    fun cancel(cause: CancellationException?)
}
