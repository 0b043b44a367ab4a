package androidx.room

/**
 * Stand-in for the R8-merged utility class under this name: I = Compose runtime's slot-table trace of a group (internal);
 * d = activity-compose's PredictiveBackHandler(enabled, onBack) (public, handed on).
 */
object w0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(enabled: Boolean, onBack: kotlin.jvm.functions.Function2<*, *, *>, composer: compose.node.Composer, changed: Int) =
        compose.node.ComposeHelpers.emit(composer) {
            androidx.activity.compose.PredictiveBackHandler(
                enabled, onBack as suspend (kotlinx.coroutines.flow.Flow<androidx.activity.BackEventCompat>) -> Unit)
        }

    @JvmStatic
    fun I(reader: app.context.AppContext.Reader, group: Int, slot: Int?): List<Any?> = throw UnsupportedOperationException("stand-in")
}
