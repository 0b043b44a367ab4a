package snapshots

import collection.MapHolder

/**
 * Stand-ins for compose-runtime's internal snapshot read recording (SnapshotStateObserver's
 * observed scope map, DispatchCallback case 10) and a value marked when it is kept (ViewBase,
 * case 28).
 */
abstract class ResourceRef {
    @JvmField val lock: Any = Any()
    @JvmField var currentScope: ScopeInfo? = null
}

abstract class ScopeInfo {
    @JvmField var scopeKey: Any? = null
    @JvmField var token: Int = 0
    @JvmField var currentValues: MapHolder? = null
    @JvmField val valuesByScope: MutableMap<Any?, MapHolder> = LinkedHashMap()
    abstract fun recordRead(value: Any?, token: Int, scope: Any?, values: MapHolder)
}

abstract class ViewBase {
    abstract fun markUsed(flags: Int)
}
