/*
 * Draws an upload placeholder inside a BoxScope. It is a full-width box whose drawing block, made
 * by DashedBorderDrawer from tint, runs behind its content. The box centers a column holding a
 * round icon badge and two lines of text. isSelected switches the badge, icon and text colors:
 * Palette.accent and white text when selected, otherwise the theme's primary color from the
 * composition local. The cloud-upload vector is built on first use, stored in a file-level
 * variable and reused by later compositions. Nodes nest as box, then column, then icon box; the
 * text column follows the icon box inside the same column, and each startReusableNode is closed by
 * an endGroup(true) in reverse order.
 */
package app.wallpaper.ui

import theme.Palette
import compose.node.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import material.TextKt
import material.IconKt
import material.TypographyStyles
import material.SchemeColors
import material.TypographyLocals
import material.ColorSchemeLocals
import layout.FoundationLayout
import compose.node.Updater
import compose.node.ComposeUiNode
import graphics.PackedColors
import androidx.compose.ui.graphics.RectangleShape
import icons.IconBuilder
import icons.IconPathBuilder
import compose.node.ModifierCalls

/**
 * tint is a packed color passed only to the drawing block. isSelected chooses between the fixed
 * and theme-derived colors below.
 */
class UploadPlaceholderContent(
    val tint: Long,
    val isSelected: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The scope is cast to BoxScope but not used further. The method always returns Unit, and its
     * work is the nodes written through the composer.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        scope as BoxScope
        val composer = composerArg as Composer
        val flags = changedArg as Int
        // The body runs only when the composer's check on the changed flags passes; otherwise
        // composer.skipToGroupEnd() is called instead.
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            // The 2dp padding comes before drawBehind, so the block draws in the area inset by 2dp
            // from the box's full width.
            val paddedModifier = Modifier.fillMaxWidth().padding(2.dp)
            val color = tint
            // The draw block is remembered and rebuilt only on first composition or when tint
            // changes. With an unchanged tint, the same block instance is reused across
            // recompositions.
            val colorChanged = composer.changed(color)
            var drawBlock = composer.rememberedValue()
            if (colorChanged || drawBlock == Composer.Empty) {
                drawBlock = DashedBorderDrawer(color)
                composer.updateRememberedValue(drawBlock)
            }
            val drawnModifier = ModifierCalls.drawBehind(paddedModifier, drawBlock as (Any?) -> Any?)
            // The value 32 serves twice: as the inner padding around the column and as the icon's
            // size in dp.
            val iconSize = 32f
            val boxModifier = drawnModifier.padding(iconSize.dp)
            val center = Alignment.Center
            val boxMeasure = FoundationLayout.maybeCachedBoxMeasurePolicy(center, false)
            // The key hash is written to the box node only on insert or when it differs from the
            // remembered value. The policy, locals and modifier are passed to Updater.set every
            // time.
            val boxKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(boxModifier)
            val constructor = ComposeUiNode.Constructor
            // A new node is created while inserting, and the existing one is reused on
            // recomposition.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set(boxMeasure, composer, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(boxLocals, composer, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                Updater.write(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.set(boxMaterialized, composer, setModifier)

            val centerHorizontally = Alignment.CenterHorizontally
            // The inner column spaces its children 16dp apart and centers them horizontally. Its
            // materialized modifier is the empty Modifier.
            val columnMeasure = FoundationLayout.columnMeasurePolicy(Arrangement.spacedBy(16.dp), centerHorizontally, composer, 54)
            val columnKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(columnMeasure, composer, setMeasurePolicy)
            Updater.set(columnLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                Updater.write(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Updater.set(columnModifier, composer, setModifier)

            // The clip comes before the background, so the RectangleShape background is cut to the
            // 64dp circle.
            val circleModifier = Modifier.size(64.dp).clip(CircleShape)
            val selected = isSelected
            val circleColor: Long
            if (selected) {
                // Each branch opens a group with its own key, so selected and unselected states
                // keep separate slots. Every startReplaceGroup must be matched by one endGroup(false).
                composer.startReplaceGroup(707776755)
                composer.endGroup(false)
                // Selected badges use Palette.accent at 0.2 alpha, and unselected ones use the
                // theme primary at 0.1 alpha.
                circleColor = PackedColors.copy(0.2f, Palette.accent)
            } else {
                // Here the theme lookup happens between the group's start and end, while the
                // selected branch closes its group before computing its color.
                composer.startReplaceGroup(707779539)
                circleColor = PackedColors.copy(0.1f, (composer.consume(ColorSchemeLocals.colors) as SchemeColors).primary)
                composer.endGroup(false)
            }
            val circleBackground = ModifierCalls.background(circleModifier, circleColor, RectangleShape)
            val iconBoxMeasure = FoundationLayout.maybeCachedBoxMeasurePolicy(center, false)
            val iconBoxKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val iconBoxLocals = composer.currentCompositionLocalMap
            val iconBoxModifier = composer.materializeModifier(circleBackground)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(iconBoxMeasure, composer, setMeasurePolicy)
            Updater.set(iconBoxLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != iconBoxKeyHash) {
                Updater.write(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash)
            }
            Updater.set(iconBoxModifier, composer, setModifier)

            // The upload icon vector is built once and cached.
            var icon = cloudUploadIcon
            if (icon == null) {
                // The icon is built on a 24 by 24 viewport with a solid black path fill. The tint
                // passed to Icon below is a separate argument.
                val builder = IconBuilder("Filled.CloudUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = PackedColors.solid(PackedColors.Black)
                val path = IconPathBuilder(4)
                path.moveTo(19.35f, 10.04f)
                path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
                path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
                path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
                path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                path.horizontalLineToRelative(13.0f)
                path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
                path.close()
                // The second subpath traces the arrow from (14,13): down to (14,17), left to
                // (10,17), up to (10,13), across to (7,13), to the tip at (12,8), down to (17,13)
                // and back to (14,13).
                path.moveTo(14.0f, 13.0f)
                path.verticalLineToRelative(4.0f)
                path.horizontalLineToRelative(-4.0f)
                path.verticalLineToRelative(-4.0f)
                path.horizontalLineTo(7.0f)
                path.lineToRelative(5.0f, -5.0f)
                path.lineToRelative(5.0f, 5.0f)
                path.horizontalLineToRelative(-3.0f)
                path.close()
                IconBuilder.addPath(builder, path.nodes, fill)
                icon = builder.build()
                // Once stored, later compositions skip the build and reuse this vector.
                cloudUploadIcon = icon
            }
            val iconModifier = Modifier.size(iconSize.dp)
            val iconTint: Long
            if (selected) {
                // As with the badge, each branch has its own group key. The unselected branch
                // reads the theme color inside its group.
                composer.startReplaceGroup(300124980)
                composer.endGroup(false)
                iconTint = Palette.accent
            } else {
                composer.startReplaceGroup(300126414)
                iconTint = (composer.consume(ColorSchemeLocals.colors) as SchemeColors).primary
                composer.endGroup(false)
            }
            // The icon has a null description and is 32dp in size, tinted with the selected or
            // theme color.
            IconKt.Icon(icon, null, iconModifier, iconTint, composer, 432, 0)
            // This closes only the icon box node. The outer column stays open, so the text column
            // becomes its next child after the badge.
            composer.endGroup(true)

            // The text column uses top arrangement with no spacing of its own, so the 4dp spacer
            // below is the only gap between the two texts.
            val textColumnMeasure = FoundationLayout.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
            val textColumnKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnModifier = composer.materializeModifier(Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(textColumnMeasure, composer, setMeasurePolicy)
            Updater.set(textColumnLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != textColumnKeyHash) {
                Updater.write(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            Updater.set(textColumnModifier, composer, setModifier)

            val typography = TypographyLocals.styles
            val titleStyle = (composer.consume(typography) as TypographyStyles).titleMedium
            val bold = FontWeight.Bold
            // The title is bold in the titleMedium style. It is white when selected, otherwise a
            // fixed packed ARGB color.
            TextKt.Text(
                "Upload Image", null, if (selected) PackedColors.White else PackedColors.fromArgb(4279310375L), 0L, null, bold,
                0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002,
            )
            FoundationLayout.Spacer(Modifier.height(4.dp), composer)
            val subtitleStyle = (composer.consume(typography) as TypographyStyles).bodyMedium
            // The subtitle uses bodyMedium. It is white at 0.6 alpha when selected, otherwise
            // another fixed packed ARGB color.
            TextKt.Text(
                "Tap to browse gallery", null, if (selected) PackedColors.copy(0.6f, PackedColors.White) else PackedColors.fromArgb(4285231744L),
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 6, 0, 131066,
            )
            // These three calls close the text column, the outer column and the box, in that
            // order, matching the three still-open startReusableNode calls.
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/** The upload icon (Filled.CloudUpload), built on first use. */
private var cloudUploadIcon: ImageVector? = null
