/*
 * Implements a suspend function over a CoroutineScope with three modes, chosen by d. Mode 0 opens
 * a writable connection and runs a q0_2 database step with the flag and table names. Mode 1 hands
 * its values to runSourceToggle. Any other d animates an Animatable to full or slightly reduced
 * opacity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import app.settings.SettingsViewModel
import app.settings.runSourceToggle

class r0_2(
    val g: Any?,
    val f: Boolean,
    val h: Any?,
    val d: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The argument order differs: engineName goes to h and enabled to f, in mode 1.
     */
    constructor(viewModel: SettingsViewModel, engineName: String, enabled: Boolean) :
        this(viewModel, enabled, engineName, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (d) {
            0 -> {
                val database = g as RoomDatabase
                val tables = h as Array<String>
                // Passing false asks for a connection that is not read-only, because the step
                // writes.
                database.useConnection(false, q0_2(database, f, tables))
            }
            1 -> {
                runSourceToggle(g, f, h)
            }
            else -> {
                // Example: f false gives 0.8, so the target dims instead of hiding.
                val alpha = if (f) 1.0f else 0.8f
                (g as Animatable<Float, AnimationVector1D>).animateTo(alpha, h as AnimationSpec<Float>)
            }
        }
    }
}
