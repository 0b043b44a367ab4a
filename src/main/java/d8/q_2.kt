package d8

// kotlinx.coroutines' Deferred under the name the copies use.
typealias q_2 = kotlinx.coroutines.Deferred<Any?>
