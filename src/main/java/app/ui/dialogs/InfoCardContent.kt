/*
 * Renders one of three text blocks about deviceName, chosen by kind. Kind 0 emits a padded column
 * with a bold, error-coloured heading and three bullet lines. Kind 1 emits a full-width row with a
 * bold label and the name with its first letter capitalised. Any other value emits a single bold,
 * primary-coloured label with extra letter spacing. invoke receives the Composer as its second
 * argument and the change flags as its third. The two layout branches open a node with
 * startReusableNode, set its measure policy, locals, key hash and modifier, emit the texts and
 * close it with endGroup; the last branch emits one Text with no enclosing node.
 */
package app.ui.dialogs

import java.util.Locale
import compose.node.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import material.TextKt
import material.TypographyStyles
import material.SchemeColors
import material.TypographyLocals
import material.ColorSchemeLocals
import layout.FoundationLayout
import compose.node.Updater
import compose.node.ComposeUiNode

class InfoCardContent(
    @JvmField val deviceName: String,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0 and 1 have their own branches; every other kind, including negative values,
        // renders the single label.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The mask 0x11 keeps bits 0 and 4. changed = 16 gives false as the second
                // argument of shouldExecute, while 17 or 0 give true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The 12dp padding surrounds the column, whose children are spaced 4dp apart
                    // and aligned to the start.
                    val modifier = Modifier.padding(12.dp)
                    val columnPolicy = FoundationLayout.columnMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start, composer, 6)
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
                    // The key hash is written when inserting is set, or when the stored value no longer
                    // equals keyHash. Otherwise the write is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater.write(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, composer, ComposeUiNode.SetModifier)
                    // The typography local is kept in a variable because it is consumed again for
                    // each bullet's bodySmall style.
                    val typographyLocal = TypographyLocals.styles
                    val titleStyle = (composer.consume(typographyLocal) as TypographyStyles).labelMedium
                    val fontWeight = FontWeight.Bold
                    // The heading puts the colour scheme's error colour and bold weight on top of
                    // labelMedium.
                    TextKt.Text("Why this happens:", null, (composer.consume(ColorSchemeLocals.colors) as SchemeColors).error, 0L, null, fontWeight, 0L, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002)
                    // Only this first bullet includes deviceName; the other two are fixed strings.
                    TextKt.Text("\u2022 $deviceName is a live wallpaper service", null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as TypographyStyles).bodySmall, composer, 0, 0, 131070)
                    TextKt.Text("\u2022 It takes priority over static wallpapers", null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, (composer.consume(typographyLocal) as TypographyStyles).bodySmall, composer, 6, 0, 131070)
                    TextKt.Text("\u2022 Android prevents apps from overriding it", null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, (composer.consume(typographyLocal) as TypographyStyles).bodySmall, composer, 6, 0, 131070)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // fillMaxWidth comes before padding, so the row takes the full width and the
                    // 12dp inset is applied inside it.
                    val modifier = Modifier.fillMaxWidth().padding(12.dp)
                    // SpaceEvenly spreads the label and the name across the row with equal gaps,
                    // aligned to the top.
                    val rowPolicy = FoundationLayout.rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.Top, composer, 6)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Row layout node emitted inline
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(rowPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater.write(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, composer, ComposeUiNode.SetModifier)
                    val typographyLocal = TypographyLocals.styles
                    val titleStyle = (composer.consume(typographyLocal) as TypographyStyles).labelMedium
                    TextKt.Text("Your device:", null, 0L, 0L, null, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572870, 0, 131006)
                    var displayName = deviceName
                    // Capitalizes the first character
                    if (displayName.isNotEmpty()) {
                        displayName = displayName[0].toString().uppercase(Locale.ROOT) + displayName.substring(1)
                    }
                    TextKt.Text(displayName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as TypographyStyles).bodyMedium, composer, 0, 0, 131070)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // This branch emits no layout node, so unlike the other two it has no
                // startReusableNode and no endGroup call; the Text attaches directly to the
                // caller's layout.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val titleStyle = (composer.consume(TypographyLocals.styles) as TypographyStyles).labelMedium
                    val fontWeight = FontWeight.Bold
                    val color = (composer.consume(ColorSchemeLocals.colors) as SchemeColors).primary
                    // TextKt.textUnit builds the 1.2 letter spacing that is passed to the Text
                    // below.
                    val letterSpacing = TextKt.textUnit(1.2f, 4294967296L)
                    // Padding applies only at the start (4dp) and bottom (8dp); top and end stay
                    // at zero.
                    val modifier = Modifier.padding(start = 4.dp, bottom = 8.dp)
                    TextKt.Text(deviceName, modifier, color, 0L, null, fontWeight, letterSpacing, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 130744)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
