/*
 * Provides the alert dialogs and an icon-and-label row used by the screen, together with prebuilt
 * content slots for the dialogs' icons, titles and texts. The four pair functions share one shape.
 * Each opens a restart group, works out dirty flags from whether its two callbacks are new
 * instances, and then either builds an AlertDialog or skips. It then registers a
 * DialogRestartLambda that holds the same arguments, so the dialog can be recomposed on its own.
 * showLabel follows the same restart pattern around a single row node that holds an Icon and a
 * Text.
 */
package app.ui

import app.analytics.ContentRestartLambda
import app.analytics.SwitchedContent
import app.mapping.MappingLambda
import app.settings.DialogButtonLambdas
import app.ui.dialogs.DialogRestartLambda
import compose.lambda.ComposableContent
import compose.node.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import material.TextKt
import material.IconKt
import material.Material3
import material.TypographyStyles
import material.SchemeColors
import material.TypographyLocals
import material.ColorSchemeLocals
import layout.FoundationLayout
import compose.node.Updater
import compose.node.ComposeUiNode
import compose.lambda.ComposableLambdas

object WallpaperScreens {
    /**
     * Each ComposableContent pairs a key with a lambda and false. All of them are created once,
     * when the object is first initialized, so every call hands the same instances to AlertDialog.
     */
    @JvmField val secondDialogConfirmLabel = ComposableContent(690461274, DialogButtonLambdas(11), false)
    @JvmField val secondDialogDismissLabel = ComposableContent(218920169, DialogButtonLambdas(18), false)
    @JvmField val secondDialogIcon = ComposableContent(188437869, MappingLambda(16), false)
    @JvmField val secondDialogTitle = ComposableContent(-514157970, MappingLambda(17), false)
    @JvmField val secondDialogText = ComposableContent(-1216753809, MappingLambda(18), false)
    @JvmField val fourthDialogConfirmLabel = ComposableContent(-455029431, DialogButtonLambdas(12), false)
    @JvmField val fourthDialogDismissLabel = ComposableContent(991551435, DialogButtonLambdas(13), false)
    @JvmField val fourthDialogTitle = ComposableContent(1022073488, MappingLambda(19), false)
    @JvmField val fourthDialogText = ComposableContent(1745363921, MappingLambda(20), false)
    @JvmField val thirdDialogConfirmLabel = ComposableContent(-1381241750, DialogButtonLambdas(14), false)
    @JvmField val thirdDialogDismissLabel = ComposableContent(-713859860, DialogButtonLambdas(15), false)
    @JvmField val thirdDialogTitle = ComposableContent(1200915121, MappingLambda(21), false)
    @JvmField val thirdDialogText = ComposableContent(-612877582, MappingLambda(22), false)
    @JvmField val firstDialogConfirmLabel = ComposableContent(1935070591, DialogButtonLambdas(16), false)
    @JvmField val firstDialogDismissLabel = ComposableContent(1383021648, DialogButtonLambdas(17), false)
    @JvmField val firstDialogIcon = ComposableContent(533466700, MappingLambda(23), false)
    @JvmField val firstDialogTitle = ComposableContent(1583335915, MappingLambda(24), false)
    @JvmField val firstDialogText = ComposableContent(-1661762166, MappingLambda(25), false)

    /**
     * Shows the dialog that uses the firstDialog icon, title and text. onDismiss serves both as
     * the dialog's dismiss request and as the dismiss button's action, and onConfirm drives the
     * confirm button.
     */
    @JvmStatic
    fun showFirstPair(onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(29000887)
        // Bits 2/4 mark onDismiss as unchanged or changed, and bits 16/32 do the same for
        // onConfirm. With changed = 0 and both callbacks unchanged, dirty = 2 or 16 = 18. A new
        // onDismiss gives 20, and a new onConfirm gives 34.
        val dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2) or (if (composer.changedInstance(onConfirm)) 32 else 16)
        // 18 and 0x13 is 18, so the second argument is false. 20 and 0x13 is 16, and 34 and 0x13
        // is 2, so either new callback makes it true. A set bit 0 in changed also makes the masked
        // value differ from 18.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The confirm button wraps onConfirm in SwitchedContent(11), and the dismiss button
            // wraps onDismiss in SwitchedContent(5). Each wrapper is remembered under its own key.
            // dirty and 0xe forwards the onDismiss bits into the flag argument.
            Material3.AlertDialog(onDismiss, ComposableLambdas.rememberLambda(1678826351, SwitchedContent(11, onConfirm), composer), null,
                ComposableLambdas.rememberLambda(-516402515, SwitchedContent(5, onDismiss), composer), firstDialogIcon, firstDialogTitle,
                firstDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, (dirty and 0xe) or 0x1b6c30, 16260)
        } else {
            composer.skipToGroupEnd()
        }
        // Register the block that recomposes this dialog
        val scope = composer.endRestartGroup()
        // A null scope means nothing is registered. The restart block keeps the caller's original
        // changed, not dirty, so a restart works out the flags again from scratch.
        if (scope != null) {
            scope.d = DialogRestartLambda(onDismiss, onConfirm, changed, 1)
        }
    }

    /**
     * Has the same shape as showFirstPair, but with the secondDialog slots, SwitchedContent 7 for
     * confirm and 8 for dismiss, and a trailing 3 in the restart block.
     */
    @JvmStatic
    fun showSecondPair(onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(269568034)
        val dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2) or (if (composer.changedInstance(onConfirm)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            Material3.AlertDialog(onDismiss, ComposableLambdas.rememberLambda(-1998741910, SwitchedContent(7, onConfirm), composer), null,
                ComposableLambdas.rememberLambda(891033708, SwitchedContent(8, onDismiss), composer), secondDialogIcon, secondDialogTitle,
                secondDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, (dirty and 0xe) or 0x1b6c30, 16260)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = DialogRestartLambda(onDismiss, onConfirm, changed, 3)
        }
    }

    /**
     * Passes null where the first two functions pass an icon, and uses different flag constants
     * from them. Its buttons use SwitchedContent 4 and 6, and its restart block ends in 2.
     */
    @JvmStatic
    fun showThirdPair(onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(261169509)
        val dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2) or (if (composer.changedInstance(onConfirm)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            Material3.AlertDialog(onDismiss, ComposableLambdas.rememberLambda(-133848659, SwitchedContent(4, onConfirm), composer), null,
                ComposableLambdas.rememberLambda(533533231, SwitchedContent(6, onDismiss), composer), null, thirdDialogTitle,
                thirdDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, (dirty and 0xe) or 0x1b0c30, 16276)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = DialogRestartLambda(onDismiss, onConfirm, changed, 2)
        }
    }

    /**
     * Like showThirdPair, it passes no icon. Its buttons use SwitchedContent 9 and 10 with the
     * fourthDialog title and text, and its restart block ends in 4.
     */
    @JvmStatic
    fun showFourthPair(onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(1299983684)
        val dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2) or (if (composer.changedInstance(onConfirm)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            Material3.AlertDialog(onDismiss, ComposableLambdas.rememberLambda(-1871088244, SwitchedContent(9, onConfirm), composer), null,
                ComposableLambdas.rememberLambda(-424507378, SwitchedContent(10, onDismiss), composer), null, fourthDialogTitle,
                fourthDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, (dirty and 0xe) or 0x1b0c30, 16276)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = DialogRestartLambda(onDismiss, onConfirm, changed, 4)
        }
    }

    /**
     * Emits one row layout node that holds an Icon and then a Text. It then registers a
     * ContentRestartLambda so that the row can be recomposed on its own.
     */
    @JvmStatic
    fun showLabel(icon: ImageVector, label: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-2121814897)
        // Only icon is compared here. With changed = 0, dirty is 2 whether or not the icon
        // changed, and 2 and 0x13 = 2, so the body runs. With changed = 16 and an unchanged icon,
        // dirty is 18 and the body is skipped.
        val dirty = changed or (if (composer.changed(icon)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // Emit a layout node that holds the icon followed by the label
            val measurePolicy = FoundationLayout.rowMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.CenterVertically, composer, 54)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = Modifier
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // inserting decides between createNode(factory) and useNode(); the Updater.set calls below run in either case.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The node's measure policy, composition locals, key hash and modifier are all set
            // before Icon and Text are emitted. That way both children are composed inside this
            // node before endGroup(true) closes it.
            Updater.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
            Updater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written when inserting is set or rememberedValue() no longer matches it, and is left alone
            // otherwise.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Updater.write(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(materialized, composer, ComposeUiNode.SetModifier)
            // The icon color is read from ColorSchemeLocals.colors at each run of this branch, not stored.
            val iconColor = (composer.consume(ColorSchemeLocals.colors) as SchemeColors).primary
            // The icon is drawn at 24.dp with no content description. dirty and 0xe passes on the
            // icon's changed bits.
            IconKt.Icon(icon, null, modifier.size(24.dp), iconColor, composer,
                (dirty and 0xe) or 0x1b0, 0)
            // The text style comes from bodyMedium, read through consume on each run.
            TextKt.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(TypographyLocals.styles) as TypographyStyles).bodyMedium,
                composer, 6, 0, 131070)
            // Pairs with the startReusableNode() call above.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block captures icon, label and the caller's original changed value, so a
            // restart redraws the same row.
            scope.d = ContentRestartLambda(icon, changed, 22, label)
        }
    }
}
