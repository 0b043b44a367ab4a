package androidx.room

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import compose.node.ComposeHelpers
import compose.node.Composer

/**
 * An R8-merged holder of statics (the key's EntityInsertAdapter is this name as a base class, which
 * nothing here extends): the caches of built icons (d, g), LazyColumn (c), activity-compose's
 * PredictiveBackHandler(enabled, onBack) (d), t = Size.center on packed values (x in the high 32
 * bits, y in the low), and I, a stand-in for Compose runtime's slot-table trace of a group (internal); s = the back arrow (Icons.AutoMirrored.Filled.ArrowBack).
 */
object w0_2 {
    /** viewModel(modelClass, viewModelStoreOwner, key, extras): the owner's view model of that class. */
    @JvmStatic
    fun J(modelClass: kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>, owner: androidx.lifecycle.ViewModelStoreOwner,
          key: String?, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: Composer): Any =
        ComposeHelpers.read(composer.real) {
            androidx.lifecycle.viewmodel.compose.viewModel(modelClass.java, owner, key, null, extras)
        }

    @JvmStatic
    fun s(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(enabled: Boolean, onBack: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int) =
        ComposeHelpers.emit(composer) {
            androidx.activity.compose.PredictiveBackHandler(
                enabled, onBack as suspend (kotlinx.coroutines.flow.Flow<androidx.activity.BackEventCompat>) -> Unit)
        }

    @JvmStatic
    fun I(reader: app.context.AppContext.Reader, group: Int, slot: Int?): List<Any?> = throw UnsupportedOperationException("stand-in")

    @JvmStatic
    fun t(size: Long): Long {
        val x = Float.fromBits((size ushr 32).toInt()) / 2f
        val y = Float.fromBits(size.toInt()) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmField var d: ImageVector? = null
    @JvmField var g: ImageVector? = null

    /** The cached battery-alert icon (Filled.BatteryAlert), built by ScreenContentLambda. */
    @JvmField var e: ImageVector? = null

    /** The library icon of the setup screen (Filled.CloudDownload): one of the merged icon getters. */
    @JvmStatic
    fun u(): ImageVector = Icons.Filled.CloudDownload

    /**
     * LazyColumn(modifier, contentPadding = ..., verticalArrangement = ..., content); its callers
     * leave the state, reverseLayout, horizontalAlignment, flingBehavior and userScrollEnabled at
     * their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(changed: Int, defaults: Int, state: Any?, horizontalAlignment: Any?, modifier: Modifier, composer: Composer,
          content: (Any?) -> Any?, flingBehavior: Any?, overscrollEffect: Any?, verticalArrangement: Arrangement.Vertical,
          contentPadding: PaddingValues, reverseLayout: Boolean) {
        ComposeHelpers.emit(composer) {
            LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement) {
                content(this)
            }
        }
    }
}
