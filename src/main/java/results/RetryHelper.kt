package results

import kotlinx.coroutines.delay

object RetryHelper {
    /**
     * Runs [block] up to [maxAttempts] times while it fails, waiting [initialDelayMs] after the
     * first failure and twice as long after each next one, at most [maxDelayMs]; returns the last result.
     */
    suspend fun <T> retryWithBackoff(
        maxAttempts: Int,
        initialDelayMs: Long,
        maxDelayMs: Long,
        block: suspend () -> Result<T>,
    ): Result<T> {
        var wait = initialDelayMs
        var result = block()
        repeat(maxAttempts - 1) {
            if (result.isSuccess) return result
            delay(wait)
            wait = (wait * 2).coerceAtMost(maxDelayMs)
            result = block()
        }
        return result
    }
}
