/*
 * Connects lowered code to real Compose and library composables. Each method runs the real call
 * through ComposeHelpers.emit with the adapter's Composer; value reads go through
 * ComposeHelpers.read on composer.real instead. Arguments that exist only to match the lowered
 * call shape, such as changed and defaults, are accepted but not forwarded, and null arguments
 * fall back to library defaults inside each method.
 */
package compose.node

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import compose.lambda.ComposableContent

/** The composables, and the composition reads, that the lowered code calls with its composer. */
object ComposableCalls {
    /**
     * LazyColumn(modifier, contentPadding = ..., verticalArrangement = ..., content); its callers
     * leave the state, reverseLayout, horizontalAlignment, flingBehavior and userScrollEnabled at
     * their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LazyColumn(changed: Int, defaults: Int, state: Any?, horizontalAlignment: Any?, modifier: Modifier,
                   composer: Composer, content: (Any?) -> Any?, flingBehavior: Any?, overscrollEffect: Any?,
                   verticalArrangement: Arrangement.Vertical, contentPadding: PaddingValues, reverseLayout: Boolean) {
        // changed and defaults are not forwarded; emit supplies its own changed value.
        ComposeHelpers.emit(composer) {
            // overscrollEffect is dropped too, and since no state is passed, the list remembers
            // its own LazyListState.
            LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement) {
                // content receives the LazyListScope as its one argument, and lowered code
                // registers its items on it.
                content(this)
            }
        }
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    @JvmStatic
    fun AnimatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition,
                           label: String?, content: ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        // A null modifier becomes Modifier, and a null label becomes the text
        // "AnimatedVisibility".
        ComposeHelpers.emit(composer) {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
                // content1 exposes the lambda as taking one argument, so the
                // AnimatedVisibilityScope receiver is passed as that argument.
                content.content1<AnimatedVisibilityScope>()(this)
            }
        }
    }

    /** landscapist-glide's GlideImage(imageModel, modifier, ..., imageOptions, ...); the parts left null take their defaults. */
    @JvmStatic
    fun GlideImage(imageModel: () -> Any?, modifier: Modifier?, component: Any?, requestBuilder: Any?,
                   requestOptions: Any?, requestListener: Any?, imageOptions: ImageOptions?, onImageStateChanged: Any?,
                   loading: Any?, success: Any?, failure: Any?, composer: Composer, changed: Int, changed1: Int,
                   defaults: Int) {
        // Only imageModel, modifier and imageOptions reach GlideImage.
        ComposeHelpers.emit(composer) {
            // A null imageOptions is replaced by a new ImageOptions() built with its defaults.
            GlideImage(imageModel = imageModel, modifier = modifier ?: Modifier, imageOptions = imageOptions ?: ImageOptions())
        }
    }

    /** activity-compose's PredictiveBackHandler(enabled, onBack). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PredictiveBackHandler(enabled: Boolean, onBack: Function2<*, *, *>, composer: Composer, changed: Int) =
        ComposeHelpers.emit(composer) {
            // A suspend lambda of one parameter is a Function2 at run time, because the
            // continuation is its second parameter; that is what makes this cast line up.
            androidx.activity.compose.PredictiveBackHandler(
                enabled, onBack as suspend (kotlinx.coroutines.flow.Flow<androidx.activity.BackEventCompat>) -> Unit)
        }

    /** NavBackStackEntry.LocalOwnersProvider(holder, content). */
    @JvmStatic
    fun LocalOwnersProvider(entry: NavBackStackEntry, holder: SaveableStateHolder, content: ComposableContent,
                            composer: Composer, changed: Int) {
        // content() hands the lowered lambda to the entry as real composable content.
        ComposeHelpers.emit(composer) { entry.LocalOwnersProvider(holder, content.content()) }
    }

    /**
     * SaveableStateHolder.SaveableStateProvider(content) as navigation-compose keeps it (private): the
     * content's saved state under a key that survives recreation (ScreenLambda kind 14).
     */
    @JvmStatic
    fun SaveableStateProvider(holder: SaveableStateHolder, content: ComposableContent, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) {
            // rememberSaveable keeps one random key per call site across recreation, so the holder
            // finds the same saved state again.
            val key = androidx.compose.runtime.saveable.rememberSaveable { java.util.UUID.randomUUID().toString() }
            holder.SaveableStateProvider(key, content.content())
        }
    }

    /** viewModel(modelClass, viewModelStoreOwner, key, extras): the owner's view model of that class. */
    @JvmStatic
    fun viewModel(modelClass: kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>, owner: ViewModelStoreOwner,
                  key: String?, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: Composer): Any =
        ComposeHelpers.read(composer.real) {
            // With a null factory, the library falls back to the default factory for owner.
            androidx.lifecycle.viewmodel.compose.viewModel(modelClass.java, owner, key, null, extras)
        }

    /** LocalViewModelStoreOwner.current (null when none is provided). */
    @JvmStatic
    fun localViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? =
        ComposeHelpers.read(composer.real) { LocalViewModelStoreOwner.current }

    /** isSystemInDarkTheme() */
    @JvmStatic
    fun isSystemInDarkTheme(composer: Composer): Boolean =
        ComposeHelpers.read(composer.real) { androidx.compose.foundation.isSystemInDarkTheme() }
}
