/*
 * Wraps a secondary screen in a Material3 Scaffold whose titled top app bar has a back arrow that
 * calls onBack, and lays the screen's content out in a column.
 */
package me.eldevia.vanderwaals.feature.wallpaper.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The top bar with a back button that MainActivity's secondary routes share. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RouteScaffold(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // The scaffold's inner padding is applied to the column so content starts below the top bar;
    // fillMaxSize comes first, so that padding is taken from the full area.
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            },
        )
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding), content = content)
    }
}
