@file:Suppress("UNCHECKED_CAST")

package androidx.room

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import app.settings.SettingsViewModel

class r0_2(
    val g: Any?,
    val f: Boolean,
    val h: Any?,
    val d: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SettingsViewModel, engineName: String, enabled: Boolean) :
        this(viewModel, enabled, engineName, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (d) {
            0 -> {
                val database = g as RoomDatabase
                val tables = h as Array<String>
                database.connectionManager.f.o(false, q0_2(database, f, tables))
            }
            1 -> {
                val engineName = h as String
                val settingsViewModel = g as SettingsViewModel
                val searchQuery = settingsViewModel.sourcesState
                // A new map is assigned instead of changing the current value in place, so
                // observers receive a new instance.
                val newEngines = searchQuery.value.toMutableMap()
                newEngines[engineName] = f
                searchQuery.value = newEngines
                // Every name this check rejects is stored under "bing".
                val engineId = if (engineName.contains("GitHub", false)) "github" else "bing"
                settingsViewModel.settingsDataStore.setSearchEngineEnabled(engineId, f)
            }
            else -> {
                // Enabled gives full opacity and disabled gives 0.8.
                val alpha = if (f) 1.0f else 0.8f
                (g as Animatable<Float, AnimationVector1D>).animateTo(alpha, h as AnimationSpec<Float>)
            }
        }
    }
}
