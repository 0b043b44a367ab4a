/*
 * Each secondary constructor fixes kind and packs its arguments into the same five generic slots
 * in its own order. invoke casts each slot back for that kind. The packing order in a constructor
 * and the casts in its invoke branch must match, otherwise a ClassCastException is raised when
 * invoke runs.
 */
package app.wallpaper.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.jvm.internal.Ref
import kotlin.collections.ArrayDeque
import androidx.navigation.NavBackStackEntry
import app.wallpaper.ui.browse.BrowseViewModel

/**
 * Function object whose behaviour is selected by [kind]: lazy grid content, lazy list content,
 * back stack pop callback or menu graphics layer block.
 */
class SourcesLambda private constructor(
    private val kind: Int,
    private val sourcesState: Any?,
    private val selected: Boolean,
    private val viewModel: Any?,
    private val other: Any?,
    private val extra: Any?,
) : (Any?) -> Unit {

    /**
     * Kind 1 slots: uiState to sourcesState, isDarkTheme to selected, preScanMessages to other,
     * preScanProgress to extra.
     */
    constructor(
        viewModel: SourcesViewModel,
        isDarkTheme: Boolean,
        uiState: State<SourcesUiState>,
        preScanMessages: State<List<String>>,
        preScanProgress: State<Float>,
    ) : this(1, uiState, isDarkTheme, viewModel, preScanMessages, preScanProgress)

    /**
     * Kind 2 slots: receivedPop to sourcesState, popped to viewModel, saveState to selected,
     * navigator to other, savedState to extra.
     */
    constructor(
        receivedPop: Ref.BooleanRef,
        popped: Ref.BooleanRef,
        navigator: i4.f_2,
        saveState: Boolean,
        savedState: ArrayDeque<Any?>,
    ) : this(2, receivedPop, saveState, popped, navigator, savedState)

    /**
     * Kind 0 slots: items to sourcesState, isDarkTheme to selected, first to other, second to
     * extra.
     */
    constructor(
        isDarkTheme: Boolean,
        items: State<List<Any?>>,
        viewModel: BrowseViewModel,
        first: State<*>,
        second: State<*>,
    ) : this(0, items, isDarkTheme, viewModel, first, second)

    /**
     * Kind 3 slots: scale to sourcesState, isInspecting to selected, expandedState to viewModel,
     * transformOriginState to other, alpha to extra.
     */
    constructor(
        isInspecting: Boolean,
        expandedState: MutableTransitionState<Boolean>,
        transformOriginState: State<TransformOrigin>,
        scale: State<Float>,
        alpha: State<Float>,
    ) : this(3, scale, isInspecting, expandedState, transformOriginState, alpha)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        // The receiver must match kind: LazyGridScope for 0, LazyListScope for 1, NavBackStackEntry for 2,
        // GraphicsLayerScope otherwise. Any other receiver throws ClassCastException.
        when (kind) {
            0 -> {
                // Generic casts are unchecked, so a State with the wrong element type fails later,
                // where its value is used, and not here.
                val sourcesState = sourcesState as State<List<Any?>>
                val viewModel = viewModel as BrowseViewModel
                val other = other as State<*>
                val extra = extra as State<*>
                val scope = receiver as LazyGridScope
                // The header spans maxLineSpan, so it fills a whole row above the grid items.
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    GridHeader(selected)
                }
                // The list is read once here, so the header and every grid item come from this
                // single value.
                val value = sourcesState.value
                scope.items(value) { item ->
                    GridItem(item, viewModel, other, extra)
                }
            }
            1 -> {
                val viewModel = viewModel as SourcesViewModel
                val sourcesState = sourcesState as State<SourcesUiState>
                val other = other as State<List<String>>
                val extra = extra as State<Float>
                val scope = receiver as LazyListScope
                // Two fixed items, gallery card first and pre-scan section second. In this kind,
                // selected holds isDarkTheme.
                scope.item {
                    GallerySourceCard(viewModel, selected, sourcesState)
                }
                scope.item {
                    PreScanSection(viewModel, selected, other, extra)
                }
            }
            2 -> {
                val receivedPop = sourcesState as Ref.BooleanRef
                val popped = viewModel as Ref.BooleanRef
                val navigator = other as i4.f_2
                val savedState = extra as ArrayDeque<Any?>
                val entry = receiver as NavBackStackEntry
                // Both flags are set before navigator.p runs, so they are already true while it
                // executes. selected carries saveState.
                receivedPop.element = true
                popped.element = true
                navigator.p(entry, selected, savedState)
            }
            else -> {
                val expandedState = viewModel as MutableTransitionState<Boolean>
                val transformOriginState = other as State<TransformOrigin>
                val scale = sourcesState as State<Float>
                val alpha = extra as State<Float>
                val scope = receiver as GraphicsLayerScope
                // When selected (isInspecting) is true, the animated values are skipped and the
                // end state is shown. An expanded target gives scale 1.0 and alpha 1.0, and a
                // collapsed target gives 0.8 and 0.0. When it is false, scale and alpha come from
                // the animated states.
                scope.scaleX =
                    if (!selected) {
                        scale.value
                    } else {
                        if (expandedState.targetState) 1.0f else 0.8f
                    }
                // scaleY follows the same rule as scaleX, so the scaling stays uniform.
                scope.scaleY =
                    if (!selected) {
                        scale.value
                    } else {
                        if (expandedState.targetState) 1.0f else 0.8f
                    }
                scope.alpha =
                    if (!selected) {
                        alpha.value
                    } else {
                        if (expandedState.targetState) 1.0f else 0.0f
                    }
                // The transform origin comes from its state in both cases, including when
                // isInspecting is true.
                scope.transformOrigin = transformOriginState.value
            }
        }
    }
}
