package f8

// kotlinx.coroutines' Channel under the name the copies use.
typealias e_2 = kotlinx.coroutines.channels.Channel<Any?>
