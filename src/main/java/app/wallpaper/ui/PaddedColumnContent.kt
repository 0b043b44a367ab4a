/*
 * Builds a screen body as a composable lambda that is called with padding values, a composer and
 * change flags. It creates a full-size box holding a screen background and a column padded by the
 * given insets. The column stacks a top bar, a weighted lazy list and a bottom bar. The list's
 * item builder is a FormItems instance remembered in the composer and rebuilt only when its inputs
 * change. Each of the two startReusableNode calls is closed by an endGroup(true) at the end, inner
 * column before outer box.
 */
package app.wallpaper.ui

import androidx.compose.ui.Modifier
import common.TitleContent
import components.CommonComponents
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import compose.node.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import layout.FoundationLayout
import compose.node.Updater
import compose.node.ComposeUiNode
import compose.lambda.ComposableLambdas
import compose.node.ComposableCalls
/**
 * Called as (PaddingValues, Composer, Int). Any other types in those positions fail the casts in
 * invoke.
 */
class PaddedColumnContent(
    val isChecked: Boolean,
    val onClick: () -> Any?,
    labelStyle: MutableState<Any?>,
    val selectionState: ApplicationSettingsViewModel,
    bodyStyle: MutableState<Any?>,
    captionStyle: MutableState<Any?>,
    val valueState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The three style states are kept as read-only State views of the mutable states passed in.
     * They feed both the change checks and the FormItems builder.
     */
    val labelStyle: State<Any?> = labelStyle
    val bodyStyle: State<Any?> = bodyStyle
    val captionStyle: State<Any?> = captionStyle

    /**
     * Always returns Unit. The whole result is the nodes and remembered values it leaves in the
     * composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        var flags = p3 as Int

        // When the mask-6 bits hold no answer for the padding argument, the composer is asked. A
        // changed value ORs in 4 and an unchanged one ORs in 2, so flags 0 becomes 4 or 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(paddingValues)) 4 else 2
        }

        // Recomposition of the body is skipped when the flags and composer allow it; otherwise
        // composer.skipToGroupEnd() is called.
        if (composer.shouldExecute(flags and 1, (flags and 19) != 18)) {
            // The same fillMaxSize modifier goes to the outer box node and to the screen
            // background. Its padded copy becomes the column's modifier.
            val column: Modifier = Modifier.fillMaxSize()
            val managerMeasure = FoundationLayout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            // The composite key hash is folded from Long to Int. It is written to the node only on
            // insert or when it differs from the remembered value.
            val currentRevision = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val locals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(column)

            val constructor = ComposeUiNode.Constructor

            // On first composition (inserting) a node is created from the constructor, and on
            // recomposition the existing node is reused. In both cases the setters below then
            // apply the measure policy, locals, key hash and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }

            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set(managerMeasure, composer, setMeasurePolicy)

            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(locals, composer, setLocals)

            val setRevision = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != currentRevision) {
                Updater.write(currentRevision, composer, currentRevision, setRevision)
            }

            val setModifier = ComposeUiNode.SetModifier
            Updater.set(columnModifier, composer, setModifier)

            CommonComponents.screenBackground(column, isChecked, composer, 6)
            val paddedModifier = column.padding(paddingValues)
            val columnMeasure = FoundationLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val currentRevision2 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val locals2 = composer.currentCompositionLocalMap
            val paddedModifier2 = composer.materializeModifier(paddedModifier)

            // This column node opens inside the box node, so its endGroup must come before the
            // box's.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }

            Updater.set(columnMeasure, composer, setMeasurePolicy)
            Updater.set(locals2, composer, setLocals)

            if (composer.inserting || composer.rememberedValue() != currentRevision2) {
                Updater.write(currentRevision2, composer, currentRevision2, setRevision)
            }

            Updater.set(paddedModifier2, composer, setModifier)

            // The top bar's action slot is a lambda remembered under a fixed key, wrapping
            // TitleContent with isChecked.
            val actionContent = ComposableLambdas.rememberLambda(762057710, TitleContent(1, isChecked), composer)
            CommonComponents.topBar(
                onClick,
                true,
                actionContent,
                null,
                composer,
                432,
                8,
            )

            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true gives the list the height the column has left beside the top
            // and bottom bars. The list also gets a 16dp side inset.
            val weightModifier = FoundationLayout.weight(Modifier, 1.0f, true).padding(horizontal = 16.dp)
            val contentPadding = PaddingValues(top = 16.dp, bottom = 100.dp)
            val columnArrangement = Arrangement.spacedBy(24.dp)

            // The builder is rebuilt when isChecked, any of the three style states or the view
            // model instance changes, or when nothing is remembered yet. Otherwise the cached
            // instance is reused.
            val changed0 = composer.changed(isChecked)
            val changed1 = changed0 or composer.changed(labelStyle)
            val changed2 = changed1 or composer.changedInstance(selectionState)
            val changed3 = changed2 or composer.changed(bodyStyle)
            val changed4 = changed3 or composer.changed(captionStyle)
            var cachedValue: Any? = composer.rememberedValue()

            var content: (Any?) -> Any?
            if (changed4 || cachedValue == Composer.Empty) {
                cachedValue = FormItems(isChecked, selectionState, labelStyle, bodyStyle, valueState, captionStyle)
                composer.updateRememberedValue(cachedValue)
                content = cachedValue as (Any?) -> Any?
            } else {
                content = cachedValue as (Any?) -> Any?
            }

            // The list gets the weighted modifier, the remembered builder as content, 24dp spacing
            // between items, and 16dp top and 100dp bottom content padding.
            ComposableCalls.LazyColumn(
                24960,
                490,
                null,
                null,
                weightModifier,
                composer,
                content,
                null,
                null,
                columnArrangement,
                contentPadding,
                false,
            )

            val errorModifier = Modifier.fillMaxWidth()
            // The bottom bar content is a remembered lambda wrapping BottomBarContent with the
            // view model, the error state and isChecked.
            val errorContent = ComposableLambdas.rememberLambda(
                -1435593040,
                BottomBarContent(0, selectionState, errorState, isChecked),
                composer,
            )
            CommonComponents.bottomBar(errorModifier, errorContent, composer, 54)

            // These two calls close the column node and then the box node, matching the two
            // startReusableNode calls in reverse order.
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            // When skipping, the composer keeps this group's nodes and remembered values from the
            // previous composition.
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
