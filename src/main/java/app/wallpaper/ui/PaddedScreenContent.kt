/*
 * Provides two full-screen scaffolds that draw the shared app background behind their content.
 * PaddedListScreen stacks a header, a middle area that fills the leftover height, and a bottom
 * bar. The middle area shows a progress spinner while the item list is empty and an adaptive grid
 * otherwise. PaddedSettingsScreen lays a lazy list under a transparent top bar that floats above
 * it. A background for that bar fades in once the list has scrolled past its first item. Callers
 * supply the item content as lambdas, and own the grid state, padding and theme flag.
 */
package app.wallpaper.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.AppBackground
import components.AppBottomBar
import components.AppHeader
import app.ui.theme.ColorPalette

/**
 * `items` is read only to check whether it is empty. The grid cells themselves come from
 * `gridItems`, so the caller must keep both in sync. An empty list shows the spinner whatever the
 * reason it is empty.
 */
@Composable
fun PaddedListScreen(
    padding: PaddingValues,
    isDark: Boolean,
    items: State<List<*>>,
    gridState: LazyGridState,
    onBack: () -> Unit,
    headerTitle: @Composable () -> Unit,
    headerActions: @Composable () -> Unit,
    gridItems: LazyGridScope.() -> Unit,
    bottomBarContent: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The background sits first in the Box and outside the padded Column, so it fills the
        // whole screen behind the header and bars.
        AppBackground(Modifier.fillMaxSize(), isDark)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            AppHeader(onBack, true, headerTitle, headerActions)
            // weight(1f) hands this area all the height left over after the header and bottom bar,
            // which keeps the bottom bar at the bottom of the screen.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Reading `items.value` during composition makes this branch recompose whenever
                // the State changes, so the grid replaces the spinner as soon as items arrive.
                if (items.value.isEmpty()) {
                    // Nothing loaded yet: show a centered progress indicator
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            color = if (isDark) ColorPalette.mint else MaterialTheme.colorScheme.primary
                        )
                    }
                } else {
                    // Adaptive fits as many columns of at least 150dp as the width allows. For
                    // example, a 400dp screen leaves 368dp after the 16dp padding on each side,
                    // and (368 + 16) / (150 + 16) ≈ 2.3 gives 2 columns.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(150.dp),
                        modifier = Modifier.fillMaxSize(),
                        state = gridState,
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        content = gridItems
                    )
                }
            }
            AppBottomBar(Modifier.fillMaxWidth(), bottomBarContent)
        }
    }
}

/**
 * The list scrolls under a top app bar that overlaps it. The list's top padding keeps its first
 * item clear of the bar until the user scrolls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaddedSettingsScreen(
    padding: PaddingValues,
    isDark: Boolean,
    settingsItems: LazyListScope.() -> Unit,
    topBarBackground: @Composable AnimatedVisibilityScope.() -> Unit,
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        AppBackground(Modifier.fillMaxSize(), isDark)
        // Leave room for the status bar and the overlaid top bar
        val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 64.dp + 16.dp
        val listState = rememberLazyListState()
        // derivedStateOf recomposes readers only when the result flips between true and false, not
        // on every scroll step. The result turns true only once the first item has left the
        // viewport, not while it is partly scrolled.
        val showTopBarBackground = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
        // The list is declared before the top-bar Box, so the bar and its background are drawn
        // over the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, top = topPadding, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            content = settingsItems
        )
        // Aligned to the top of the outer Box, which is not padded, so the bar sits at the
        // screen's top edge. The background lambda gets the AnimatedVisibilityScope to use for its
        // own enter and exit animations.
        Box(modifier = Modifier.align(Alignment.TopCenter)) {
            AnimatedVisibility(
                visible = showTopBarBackground.value,
                enter = fadeIn(),
                exit = fadeOut(),
                content = topBarBackground
            )
            // windowInsets is zero because statusBarsPadding already adds the status bar height,
            // so the height is applied once. The transparent container lets the faded-in
            // background show through.
            TopAppBar(
                title = title,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(vertical = 16.dp),
                navigationIcon = navigationIcon,
                windowInsets = WindowInsets(0, 0, 0, 0),
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }
    }
}
