package g8

// A kotlinx Flow under the name the copies use (launchIn's collected flow).
typealias r_2 = kotlinx.coroutines.flow.Flow<Any?>
