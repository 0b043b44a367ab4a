package d8

/** CoroutineStart */
typealias a0_2 = kotlinx.coroutines.CoroutineStart
