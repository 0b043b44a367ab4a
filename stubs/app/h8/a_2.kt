package h8

import kotlinx.coroutines.CancellationException

/** Stand-in for kotlinx's AbortFlowException (internal): thrown to stop a collection once its value is taken. */
class a_2(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
