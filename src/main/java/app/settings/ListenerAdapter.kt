package app.settings

/** The owner a [ListenerAdapter] is made for (DispatchLambda kind 14). */
class ListenerOwner

/** A listener made for [owner]; [kind] picks what it does (only kind 0 is made). */
class ListenerAdapter(val owner: ListenerOwner, val kind: Int)
