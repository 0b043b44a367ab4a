/*
 * Builds, on each composition pass, a full-width column with 8dp spacing that holds three stacked
 * buttons: a filled refresh button, an outlined dismiss button and a text settings button. The
 * instance is invoked with a Composer and an Int of change flags. The column node is opened with
 * startReusableNode, configured through the Updater setters, filled with the buttons and closed
 * with endGroup, in that order. The refresh click handler is a ClickCallback built from the
 * constructor fields and kept in the composer's remembered slot, while onDismiss and onSettings go
 * to their buttons as they are.
 */
package app.ui.dialogs

import android.content.Context
import compose.node.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import material.Material3
import material.SchemeColors
import material.ColorSchemeLocals
import layout.FoundationLayout
import compose.node.Updater
import compose.node.ComposeUiNode

@Suppress("UNCHECKED_CAST")
class ActionButtons(
    @JvmField val context: Context,
    @JvmField val deviceName: String,
    @JvmField val onRefresh: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onSettings: () -> Unit,
    @JvmField val scope: MutableState<*>,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // Bit 0 of changed, and whether the low two bits equal 2, decide through shouldExecute if
        // the body runs. For example, changed = 2 passes false as the second argument. When
        // shouldExecute returns false, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val modifier = Modifier.fillMaxWidth()
            val columnPolicy = FoundationLayout.columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // Column layout node emitted inline
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(columnPolicy, composer, ComposeUiNode.SetMeasurePolicy)
            Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insertion, or when the remembered value no longer
            // matches keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Updater.write(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(materialized, composer, ComposeUiNode.SetModifier)

            // Refresh
            val inputsChanged = composer.changedInstance(context) or composer.changed(deviceName) or composer.changed(onRefresh) or
                composer.changed(onDismiss)
            // inputsChanged joins its checks with or, not ||, so every changed call runs on each
            // pass. scope is not among them, so a new scope alone does not rebuild the callback.
            var remembered = composer.rememberedValue()
            // A new ClickCallback is built when any checked input reports a change, or when the
            // stored slot holds Composer.Empty. It is stored with updateRememberedValue before use, so later passes reuse it.
            if (inputsChanged || remembered == Composer.Empty) {
                val callback = ClickCallback(context, deviceName, onRefresh, onDismiss, scope)
                composer.updateRememberedValue(callback)
                remembered = callback
            }
            val refreshClick = remembered as () -> Unit
            val refreshModifier = Modifier.fillMaxWidth()
            // The refresh button takes its container colour from the primary entry of the colour
            // scheme, read through ColorSchemeLocals.
            Material3.Button(refreshClick, refreshModifier, false, null,
                Material3.buttonColors((composer.consume(ColorSchemeLocals.colors) as SchemeColors).primary, 0L, 0L, 0L, composer, 14), null, null, null,
                DialogButtonContents.refreshButtonContent, composer, 805306416, 492)

            // Dismiss
            Material3.OutlinedButton(onDismiss, Modifier.fillMaxWidth(), false, null, null, null, null,
                DialogButtonContents.dismissButtonContent, composer, 805306416)

            // Settings
            val settingsModifier = Modifier.fillMaxWidth()
            val settingsContent = DialogButtonContents.settingsButtonContent
            Material3.TextButton(onSettings, settingsModifier, false, null, null, null, settingsContent, composer, 805306416, 508)
            // endGroup closes the column node opened by startReusableNode, so it must come after
            // all three buttons.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
