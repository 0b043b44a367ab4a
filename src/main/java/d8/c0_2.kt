package d8

// kotlinx.coroutines' delay under the name the copies use.
object c0_2 {
    suspend fun j(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
