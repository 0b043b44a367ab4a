package threadcontext

/** kotlinx's ThreadContextElement under the name the lowered files use. */
typealias ThreadContextElement = kotlinx.coroutines.ThreadContextElement<*>
