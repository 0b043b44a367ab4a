/*
 * Forwards the lowered code's calls to Material3 composables. Each component function reads its
 * defaults mask through a local default(bit) helper. It turns packed Long colors into Colors with
 * ComposeHelpers.color, replaces a null modifier with Modifier, turns Float elevations and heights
 * into dp, and converts ComposableContent into the lambdas the component expects. The call then
 * runs inside ComposeHelpers.emit, or inside ComposeHelpers.read for the colors factories. The
 * changed flags are accepted but never passed on.
 */
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.ComposeHelpers.color
import compose.node.Composer

/**
 * Material3's dialog, buttons, card, surface and top app bar as the lowered files call them. Bit i
 * of defaults set: the i-th parameter takes its default.
 */
object Material3 {
    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, ...). */
    @JvmStatic
    fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: ComposableContent, modifier: Modifier?,
                    dismissButton: ComposableContent?, icon: ComposableContent?, title: ComposableContent?,
                    text: ComposableContent?, shape: Shape?, containerColor: Long, iconContentColor: Long,
                    titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: DialogProperties?,
                    composer: Composer, changed: Int, defaults: Int) {
        // Example: defaults 768 sets bits 8 and 9, so containerColor and iconContentColor come
        // from AlertDialogDefaults, while bit 7 is clear and the given shape is kept unless it is
        // null.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            // shape and properties fall back to their defaults on null as well as on their bit.
            // The four colors have no null check: with the bit clear, the packed Long is decoded
            // as given.
            AlertDialog(
                onDismissRequest,
                confirmButton.content(),
                modifier ?: Modifier,
                dismissButton?.content(),
                icon?.content(),
                title?.content(),
                text?.content(),
                if (default(7) || shape == null) AlertDialogDefaults.shape else shape,
                if (default(8)) AlertDialogDefaults.containerColor else color(containerColor),
                if (default(9)) AlertDialogDefaults.iconContentColor else color(iconContentColor),
                if (default(10)) AlertDialogDefaults.titleContentColor else color(titleContentColor),
                if (default(11)) AlertDialogDefaults.textContentColor else color(textContentColor),
                if (default(12)) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
                if (default(13) || properties == null) DialogProperties() else properties,
            )
        }
    }

    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content);
     * interactionSource (bit 8) is always left out.
     */
    @JvmStatic
    fun Button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
               elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
               content: ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        // Example: defaults 48 sets bits 4 and 5, so colors become ButtonDefaults.buttonColors()
        // and elevation becomes buttonElevation(), while enabled, shape, border and contentPadding
        // stay as passed.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            // With bit 5 clear, a null elevation reaches Button as null, meaning no elevation.
            // shape, colors and contentPadding instead fall back to their defaults when null. The
            // null before content fills the interactionSource slot.
            Button(
                onClick,
                modifier ?: Modifier,
                if (default(2)) true else enabled,
                if (default(3) || shape == null) ButtonDefaults.shape else shape,
                if (default(4) || colors == null) ButtonDefaults.buttonColors() else colors,
                if (default(5)) ButtonDefaults.buttonElevation() else elevation,
                if (default(6)) null else border,
                if (default(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                null,
                content.content1(),
            )
        }
    }

    /**
     * OutlinedButton(onClick, modifier, ...): this form takes no defaults mask, its callers all
     * leave every parameter after modifier at its default.
     */
    @JvmStatic
    fun OutlinedButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
                       elevation: ButtonElevation?, border: BorderStroke?, content: ComposableContent, composer: Composer,
                       changed: Int) {
        ComposeHelpers.emit(composer) {
            // Only onClick, modifier and content reach OutlinedButton; the enabled, shape, colors,
            // elevation and border arguments are ignored, so values passed in them have no effect.
            OutlinedButton(onClick, modifier ?: Modifier, content = content.content1())
        }
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content); the shape (bit 5)
     * is always left out.
     */
    @JvmStatic
    fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
                   interactionSource: MutableInteractionSource?, content: ComposableContent, composer: Composer, changed: Int,
                   defaults: Int) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            // colors fall back on null as well as on bit 3. interactionSource with bit 4 clear is
            // passed as given, including null.
            IconButton(
                onClick,
                modifier ?: Modifier,
                if (default(2)) true else enabled,
                if (default(3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                if (default(4)) null else interactionSource,
                content.content(),
            )
        }
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, content); bits 6 to 8 are left out. */
    @JvmStatic
    fun TextButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
                   elevation: ButtonElevation?, content: ComposableContent, composer: Composer, changed: Int,
                   defaults: Int) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            // Bit 5 maps elevation to null, so that bit means no elevation. The shape falls back
            // to the text-button shape rather than ButtonDefaults.shape. Border, content padding
            // and interactionSource are not passed, so TextButton uses its own defaults for them.
            TextButton(
                onClick,
                modifier ?: Modifier,
                if (default(2)) true else enabled,
                if (default(3) || shape == null) ButtonDefaults.textShape else shape,
                if (default(4) || colors == null) ButtonDefaults.textButtonColors() else colors,
                if (default(5)) null else elevation,
                content = content.content1(),
            )
        }
    }

    /** CardDefaults.cardColors(containerColor). */
    @JvmStatic
    fun cardColors(containerColor: Long, composer: Composer): CardColors =
        ComposeHelpers.read(composer.real) { CardDefaults.cardColors(containerColor = color(containerColor)) }

    /** Card(modifier, shape, colors, elevation, content); the border (bit 4) is always left out. */
    @JvmStatic
    fun Card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, content: ComposableContent,
             composer: Composer, changed: Int, defaults: Int) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            // shape, colors and elevation each fall back either on their bit or on null. The
            // content is built with a ColumnScope receiver because Card lays out its children in a
            // column.
            Card(
                modifier ?: Modifier,
                if (default(1) || shape == null) CardDefaults.shape else shape,
                if (default(2) || colors == null) CardDefaults.cardColors() else colors,
                if (default(3) || elevation == null) CardDefaults.cardElevation() else elevation,
                content = content.content1<ColumnScope>(),
            )
        }
    }

    /**
     * ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor,
     * disabledContentColor); this form takes no defaults mask, 0 stands for a color left unspecified.
     */
    @JvmStatic
    fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
                     composer: Composer, changed: Int): ButtonColors {
        // Any argument equal to 0L becomes Color.Unspecified before color is called. For example,
        // buttonColors(0, c, 0, 0, ...) specifies only the content color.
        fun orUnspecified(value: Long) =
            if (value == 0L) androidx.compose.ui.graphics.Color.Unspecified else color(value)
        var colors: ButtonColors? = null
        // ButtonDefaults.buttonColors is composable, so it is called inside emit, and its result
        // is carried out through the local variable.
        ComposeHelpers.emit(composer) {
            colors = ButtonDefaults.buttonColors(orUnspecified(containerColor), orUnspecified(contentColor),
                orUnspecified(disabledContainerColor), orUnspecified(disabledContentColor))
        }
        // The !! throws if the emit block did not assign colors.
        return colors!!
    }

    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content); bit i
     * of defaults: the i-th parameter takes its default (border, bit 6, is always left out).
     */
    @JvmStatic
    fun Surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
                shadowElevation: Float, content: ComposableContent, composer: Composer, changed: Int, defaults: Int) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            // The container color is worked out first so that contentColorFor sees the final
            // value. With bits 2 and 3 both set, the content color is the scheme's match for
            // surface. With only bit 3 set, it is the match for the passed color.
            val surfaceColor = if (default(2)) MaterialTheme.colorScheme.surface else color(color)
            // Bits 4 and 5 force the elevations to 0.dp; otherwise a passed 2f becomes 2.dp. A
            // null shape also falls back to RectangleShape. The null before content fills the
            // border slot.
            Surface(
                modifier ?: Modifier,
                if (default(1) || shape == null) RectangleShape else shape,
                surfaceColor,
                if (default(3)) contentColorFor(surfaceColor) else color(contentColor),
                if (default(4)) 0.dp else tonalElevation.dp,
                if (default(5)) 0.dp else shadowElevation.dp,
                null,
                content.content(),
            )
        }
    }

    /**
     * TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors). Bit i of
     * defaults set: the i-th parameter takes its default.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun TopAppBar(title: ComposableContent, modifier: Modifier?, navigationIcon: ComposableContent?,
                  actions: ComposableContent?, expandedHeight: Float, windowInsets: WindowInsets, colors: TopAppBarColors,
                  composer: Composer, changed: Int, defaults: Int) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ComposeHelpers.emit(composer) {
            // Of the mask, only bit 4, expandedHeight, is read; windowInsets and colors are
            // non-null and always passed as given. A null navigationIcon becomes an empty lambda,
            // and a null actions yields an actions lambda that draws nothing.
            TopAppBar(
                title.content(),
                modifier ?: Modifier,
                navigationIcon?.content() ?: {},
                { if (actions != null) actions.content1<RowScope>()(this) },
                if (default(4)) TopAppBarDefaults.TopAppBarExpandedHeight else expandedHeight.dp,
                windowInsets,
                colors,
            )
        }
    }

    /** TopAppBarDefaults.topAppBarColors(containerColor). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun topAppBarColors(containerColor: Long, composer: Composer): TopAppBarColors =
        ComposeHelpers.read(composer.real) { TopAppBarDefaults.topAppBarColors(containerColor = color(containerColor)) }
}
