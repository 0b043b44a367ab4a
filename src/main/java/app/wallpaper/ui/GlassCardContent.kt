/*
 * Composes one card: a full-width Row holding a 48 dp circular icon tile, a weighted column with a
 * bold title and a subtitle, and a 24 dp outlined circle that shows a filled dot only when
 * isHighlighted. Every colour is picked from the two flags, isHighlighted choosing accent colours
 * and isActive choosing between the active and inactive variant. Each layout node is built with
 * the same steps in the same order, and nodes are opened and closed by hand, so the tile and the
 * column must each be closed before the next sibling starts while the row stays open until the
 * end.
 */
package app.wallpaper.ui

import theme.AppColors
import compose.node.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import material.TextKt
import material.IconKt
import material.TypographyStyles
import material.TypographyLocals
import layout.FoundationLayout
import compose.node.Updater
import compose.node.ComposeUiNode
import graphics.PackedColors
import androidx.compose.ui.graphics.RectangleShape
import compose.node.ModifierCalls

/**
 * Glass style card content
 */
class GlassCardContent(
    val backgroundColor: Long,
    val isHighlighted: Boolean,
    val isActive: Boolean,
    val icon: ImageVector,
    val title: String,
    val subtitle: String
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The untyped arguments are cast to BoxScope, Composer and the Int change flags; any other
     * types make the casts throw.
     */
    override fun invoke(boxScope: Any?, composer: Any?, changed: Any?): Any? = with(boxScope as BoxScope) {
        val composerImpl = composer as Composer
        val flags = changed as Int
        // When shouldExecute reports nothing to do, the else branch calls skipToGroupEnd() and no children are emitted.
        if (composerImpl.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val glassColor = backgroundColor
            val rootModifier = Modifier
            // The card spans the full width, and the background is filled before padding is
            // applied, so the 20 dp inset sits inside the coloured area.
            val emptyModifier = rootModifier.fillMaxWidth(1.0F)
            val border = RectangleShape
            val modifier = ModifierCalls.background(emptyModifier, glassColor, border).padding(20.dp)

            // Row children are placed in order with 16 dp between them and aligned to the top.
            val layoutMeasure = FoundationLayout.rowMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.Top, composerImpl, 54)
            // The key hash, locals and materialized modifier are read right before each node
            // starts, because the composer's key hash reflects its current position; every later
            // node repeats this same sequence.
            val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap = composerImpl.currentCompositionLocalMap
            val composedModifier = composerImpl.materializeModifier(modifier)

            val group = ComposeUiNode.Constructor
            composerImpl.startReusableNode()

            // A new node is created when the composer is inserting; otherwise the existing node at
            // this position is reused and only the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(group)
            } else {
                composerImpl.useNode()
            }

            val setter = ComposeUiNode.SetMeasurePolicy
            Updater.set(layoutMeasure, composerImpl, setter)
            val set = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(localMap, composerImpl, set)
            val consumer = ComposeUiNode.SetCompositeKeyHash

            // The hash is reapplied only when inserting is set or rememberedValue() differs from the value read from compositeKeyHashCode.
            if (composerImpl.inserting || (!(composerImpl.rememberedValue() == hashCode))) {
                Updater.write(hashCode, composerImpl, hashCode, consumer)
            }

            val set1 = ComposeUiNode.SetModifier
            Updater.set(composedModifier, composerImpl, set1)

            val space = rootModifier.size(48.dp)
            val cornerRadius = CircleShape

            // The 48 dp tile is clipped to a circle before its background is drawn, so the
            // RectangleShape passed as the background shape still fills a round tile.
            val baseColors = space.clip(cornerRadius)

            // Highlighted cards use an accent chosen by isActive. Others call PackedColors.Black with 0.1
            // when active and 0.05 when not.
            val baseColor = if (isHighlighted) {
                if (isActive) {
                    AppColors.ActiveAccent
                } else {
                    AppColors.InactiveAccent
                }
            } else if (isActive) {
                PackedColors.copy(0.1F, PackedColors.White)
            } else {
                PackedColors.copy(0.05F, PackedColors.Black)
            }

            val baseModifier = ModifierCalls.background(baseColors, baseColor, border)
            val layoutMeasure1 = Alignment.Center
            // The tile centres its single child, the 24 dp icon.
            val layoutMeasure2 = FoundationLayout.maybeCachedBoxMeasurePolicy(layoutMeasure1, false)
            val hashCode1 = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap1 = composerImpl.currentCompositionLocalMap
            val composedModifier1 = composerImpl.materializeModifier(baseModifier)

            composerImpl.startReusableNode()

            if (composerImpl.inserting) {
                composerImpl.createNode(group)
            } else {
                composerImpl.useNode()
            }

            Updater.set(layoutMeasure2, composerImpl, setter)
            Updater.set(localMap1, composerImpl, set)

            if (composerImpl.inserting || (!(composerImpl.rememberedValue() == hashCode1))) {
                Updater.write(hashCode1, composerImpl, hashCode1, consumer)
            }

            Updater.set(composedModifier1, composerImpl, set1)

            // Icon tint follows the same priority as the tile: a highlighted card is white
            // whatever isActive is, while a plain inactive card uses the same packed value the
            // subtitle uses when inactive.
            val iconTint = if (isHighlighted) {
                PackedColors.White
            } else if (isActive) {
                PackedColors.copy(0.7F, PackedColors.White)
            } else {
                PackedColors.fromArgb(4283127139L)
            }

            val iconSize = rootModifier.size(24.dp)

            IconKt.Icon(icon, null, iconSize, iconTint, composerImpl, 432, 0)

            // Closes the icon tile; the row stays open, so the column that follows becomes its
            // second child.
            composerImpl.endGroup(true)
            // Weight 1 lets the text column take the row width left by the 48 dp tile, the 24 dp
            // ring and the two 16 dp gaps; on a 360 dp wide card that is 360 − 40 padding − 48 −
            // 24 − 32 = 216 dp.
            val modifier2 = FoundationLayout.weight(rootModifier, 1.0F)
            val spaceArrangement = Arrangement.Top
            val layoutMeasure3 = Alignment.Start
            val layoutMeasure4 = FoundationLayout.columnMeasurePolicy(spaceArrangement, layoutMeasure3, composerImpl, 0)
            val hashCode2 = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap2 = composerImpl.currentCompositionLocalMap
            val composedModifier2 = composerImpl.materializeModifier(modifier2)

            composerImpl.startReusableNode()

            if (composerImpl.inserting) {
                composerImpl.createNode(group)
            } else {
                composerImpl.useNode()
            }

            Updater.set(layoutMeasure4, composerImpl, setter)
            Updater.set(localMap2, composerImpl, set)

            if (composerImpl.inserting || (!(composerImpl.rememberedValue() == hashCode2))) {
                Updater.write(hashCode2, composerImpl, hashCode2, consumer)
            }

            Updater.set(composedModifier2, composerImpl, set1)

            // Typography is read from the composition local at each use, so title and subtitle
            // follow the current titleMedium and bodyMedium.
            val titleStyle = (composerImpl.consume(TypographyLocals.styles) as TypographyStyles).titleMedium
            val bold = FontWeight.Bold
            // Title colour depends only on isActive, not on isHighlighted.
            val primaryColor = if (isActive) {
                PackedColors.White
            } else {
                PackedColors.fromArgb(4279310375L)
            }

            TextKt.Text(title, null, primaryColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131002)

            FoundationLayout.Spacer(rootModifier.height(4.dp), composerImpl)

            val subtitleStyle = (composerImpl.consume(TypographyLocals.styles) as TypographyStyles).bodyMedium
            val secondaryColor = if (isActive) {
                PackedColors.copy(0.6F, PackedColors.White)
            } else {
                PackedColors.fromArgb(4283127139L)
            }
            val lineHeight = TextKt.sp(20)

            // The subtitle keeps the bodyMedium style but is given a 20 sp line height.
            TextKt.Text(subtitle, null, secondaryColor, 0L, null, null, 0L, null, lineHeight, 0, false, 0, 0, subtitleStyle, composerImpl, 0, 48, 129018)

            // Closes the text column, leaving the row open for the trailing ring.
            composerImpl.endGroup(true)
            // The trailing 24 dp circle gets a 2-wide outline; highlighted cards use the accent
            // matching isActive, others a white copy at 0.3 when active or a fixed packed value
            // when not.
            val mergedModifier = ModifierCalls.border(
                rootModifier.size(24.dp).clip(cornerRadius),
                2.0F,
                if (isHighlighted) {
                    if (isActive) AppColors.ActiveAccent else AppColors.InactiveAccent
                } else {
                    if (isActive) PackedColors.copy(0.3F, PackedColors.White) else PackedColors.fromArgb(4291941851L)
                },
                cornerRadius
            )

            // The ring reuses the centred box policy, so the optional dot sits in its middle.
            val layoutMeasure5 = FoundationLayout.maybeCachedBoxMeasurePolicy(layoutMeasure1, false)
            val hashCode3 = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap3 = composerImpl.currentCompositionLocalMap
            val composedModifierOval = composerImpl.materializeModifier(mergedModifier)

            composerImpl.startReusableNode()

            if (composerImpl.inserting) {
                composerImpl.createNode(group)
            } else {
                composerImpl.useNode()
            }

            Updater.set(layoutMeasure5, composerImpl, setter)
            Updater.set(localMap3, composerImpl, set)

            if (composerImpl.inserting || (!(composerImpl.rememberedValue() == hashCode3))) {
                Updater.write(hashCode3, composerImpl, hashCode3, consumer)
            }

            Updater.set(composedModifierOval, composerImpl, set1)

            // Distinct startReplaceGroup keys keep the two branches as separate groups. endGroup(false) closes whichever
            // one opened.
            if (isHighlighted) {
                composerImpl.startReplaceGroup(-1156910383)

                // Only highlighted cards get this 12 dp filled dot in the accent colour matching
                // isActive, drawn inside the ring.
                val circleBrush = ModifierCalls.background(
                    rootModifier.size(12.dp).clip(cornerRadius),
                    if (isActive) AppColors.ActiveAccent else AppColors.InactiveAccent,
                    border
                )

                FoundationLayout.Box(circleBrush, composerImpl, 0)
            } else {
                composerImpl.startReplaceGroup(-1169330998)
            }

            // Closes the replace group; the next two calls close the ring node and then the row,
            // matching the three groups still open.
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        Unit
    }
}
