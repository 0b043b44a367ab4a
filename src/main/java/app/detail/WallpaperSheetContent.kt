/*
 * Builds the wallpaper detail bottom sheet by making Composer calls directly, as a three-argument
 * composable lambda whose role depends on kind. Kind 0 emits a full-width box and gives GlassSheet
 * a lambda of this same class with kind 1. That lambda emits a padded column holding the gradient
 * title button, two option cards, a like, dislike and save row, a source attribution row and a
 * navigation-bar spacer; the last two rows appear only once metadataState holds loaded metadata.
 * Every layout node goes through the same steps: start, create or reuse, set properties, end.
 * Click actions are cached in composer slots and rebuilt only when a captured value they depend on
 * changes.
 */
package app.detail

import actions.OpenUriAction
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import layout.FoundationLayout.RowScopeInstance
import layout.FoundationLayout.Spacer
import layout.Insets
import layout.FoundationLayout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import layout.FoundationLayout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import layout.FoundationLayout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import material.IconKt.Icon
import material.Material3.IconButton
import material.ColorSchemeLocals.LocalColorScheme
import material.TypographyLocals.LocalTypography
import androidx.compose.material3.SnackbarHostState
import material.TextKt.Text
import compose.node.Composer
import androidx.compose.runtime.State
import compose.node.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import compose.node.ComposeUiNode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.controls.ControlComponents
import app.ui.icons.LinkIcons
import kotlinx.coroutines.CoroutineScope
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import theme.Theme
import java.util.Locale
import compose.lambda.ComposableLambdas

/**
 * Kind 0 renders the animated-visibility content (a box holding the glass sheet),
 * kind 1 renders the content of that glass sheet.
 */
class WallpaperSheetContent(
    val title: String,
    val visible: Boolean,
    val hapticFeedback: HapticFeedback,
    val viewModel: MainViewModel,
    val onFirstCardClick: Function0<Unit>,
    val onSecondCardClick: Function0<Unit>,
    val metadataState: State<MainUiState>,
    val coroutineScope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on kind and casts the untyped arguments. For kind 0 they are an
     * AnimatedVisibilityScope, the Composer and an int; for any other kind they are a ColumnScope,
     * the Composer and the change flags. Both branches return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            // This branch never asks shouldExecute whether it may skip, so it emits the box every
            // time it is invoked.
            0 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val boxModifier = Modifier.fillMaxWidth(1.0f)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // The key hash, locals and materialized modifier are read before the node is
                // started, because they are written into the node right after it is created or
                // reused.
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materializeModifier(boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // Inserting means this position has no node yet, so one is built from the factory;
                // on recomposition the existing node is reused. startReusableNode must be matched
                // by the endNode after GlassSheet.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written into the node only when the node is new or the hash
                // stored in the slot differs, so an unchanged position does no node work on
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                // GlassSheet gets a lambda of this class with kind 1 and the same captured values,
                // so the column below renders inside the sheet. Because GlassSheet is called
                // between startReusableNode and endNode, its output becomes a child of the box.
                ControlComponents.GlassSheet(
                    Modifier.fillMaxWidth(1.0f),
                    ComposableLambdas.rememberLambda(
                        -145416932,
                        WallpaperSheetContent(
                            title,
                            visible,
                            hapticFeedback,
                            viewModel,
                            onFirstCardClick,
                            onSecondCardClick,
                            metadataState,
                            coroutineScope,
                            snackbarHostState,
                            1,
                        ),
                        composer,
                    ),
                    composer,
                    54,
                )
                composer.endNode()
                return Unit
            }
            else -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // shouldExecute uses the change flags to decide whether this body runs; when it
                // does not, skipToGroupEnd at the end keeps the group's earlier output as it is.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The same 24 dp serves as the column padding and as the gradient button's
                    // corner radius, so the two always match.
                    val sheetPadding = 24.dp
                    val columnModifier = Modifier.padding(sheetPadding)
                    // The 20 dp gap between sections is also the corner radius of both option
                    // cards.
                    val sectionSpacing = 20.dp
                    val columnPolicy =
                        columnMeasurePolicy(Arrangement.spacedBy(sectionSpacing), Alignment.Start, composer, 6)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens the column node. Every element below, up to the navigation-bar spacer,
                    // is emitted inside it, and its matching endNode is the last call of this
                    // branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The factory and setter objects are kept in locals because the card, feedback
                    // and source rows reuse them for their own nodes.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

                    // Consuming the dark-theme local also makes this scope recompose when it
                    // changes; the value reaches both cards through new OptionCardContent
                    // instances.
                    val darkMode = composer.consume(Theme.darkThemeLocal) as Boolean

                    // Main gradient button
                    val buttonClickInvalid =
                        composer.changed(visible) or
                            composer.changedInstance(hapticFeedback) or
                            composer.changedInstance(viewModel)
                    // Composer.Empty marks a slot that was never written, so the first composition
                    // always builds the action. After that it is rebuilt only when visible,
                    // hapticFeedback or viewModel changes.
                    var buttonClick = composer.rememberedValue()
                    if (buttonClickInvalid || buttonClick === Composer.Empty) {
                        buttonClick = SheetButtonClick(visible, hapticFeedback, viewModel)
                        composer.updateRememberedValue(buttonClick)
                    }
                    // The 64 dp height is shared by the button and both option cards, so the cards
                    // line up with the button above them.
                    val buttonHeight = 64.dp
                    val buttonModifier = Modifier.fillMaxWidth(1.0f).height(buttonHeight)
                    val buttonBrush = Brush.horizontalGradient(listOf(Color(0xFF8B5CF6), Color(0xFFD946EF)))
                    val buttonShape = RoundedCornerShape(sheetPadding)
                    val typographyLocal = LocalTypography
                    val buttonTextStyle =
                        composer.consume(typographyLocal).titleMedium.copy(
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.5.sp,
                        )
                    // SheetButtonContent gets variant 0 and visible; title is passed straight to
                    // GradientButton and is not part of the click cache.
                    val buttonContent = ComposableLambdas.rememberLambda(-651315793, SheetButtonContent(0, visible), composer)
                    ControlComponents.GradientButton(
                        title,
                        buttonClick as () -> Unit,
                        buttonModifier,
                        true,
                        buttonBrush,
                        buttonShape,
                        null,
                        buttonTextStyle,
                        buttonContent,
                        composer,
                        100691328,
                        64,
                    )

                    // Row of two option cards
                    val cardRowModifier = Modifier.fillMaxWidth(1.0f)
                    // The two cards are placed 16 dp apart and aligned to the top, reusing the
                    // factory and setters captured for the column.
                    val cardRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.Top, composer, 6)
                    val cardRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val cardRowLocals = composer.currentCompositionLocalMap
                    val cardRowMaterialized = composer.materializeModifier(cardRowModifier)
                    // Opens the card row node inside the column; it is closed right after the
                    // second card.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(cardRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(cardRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != cardRowKeyHash) {
                        composer.updateRememberedValue(cardRowKeyHash)
                        composer.apply(cardRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(cardRowMaterialized, setModifier)

                    // weight(1) on both cards splits what is left after the gap equally. For
                    // example, a 360 dp sheet leaves 312 dp inside the 24 dp padding, and after
                    // the 16 dp gap each card gets 148 dp.
                    val firstCardModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }.height(buttonHeight)
                    // The first card's action is rebuilt when onFirstCardClick changes as well as
                    // when hapticFeedback or viewModel does, and it is created with index 0.
                    val firstCardInvalid =
                        composer.changedInstance(hapticFeedback) or
                            composer.changedInstance(viewModel) or
                            composer.changed(onFirstCardClick)
                    var firstCardClick = composer.rememberedValue()
                    if (firstCardInvalid || firstCardClick === Composer.Empty) {
                        firstCardClick = CardClickAction(hapticFeedback, viewModel, onFirstCardClick, 0)
                        composer.updateRememberedValue(firstCardClick)
                    }
                    // clickable is attached to the weighted modifier, so a tap anywhere on the
                    // card runs the cached action.
                    val firstCardClickable = firstCardModifier.clickable(onClick = firstCardClick as () -> Unit)
                    // Zero padding on every side lets OptionCardContent fill the whole card.
                    val cardPadding = 0.dp
                    ControlComponents.GlassCard(
                        firstCardClickable,
                        RoundedCornerShape(sectionSpacing),
                        0.0f,
                        PaddingValues(cardPadding, cardPadding, cardPadding, cardPadding),
                        ComposableLambdas.rememberLambda(957269237, OptionCardContent(0, darkMode), composer),
                        composer,
                        27648,
                        4,
                    )

                    // Same layout as the first card, but keyed on onSecondCardClick and created
                    // with index 1 and variant 1 of OptionCardContent.
                    val secondCardModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }.height(buttonHeight)
                    val secondCardInvalid =
                        composer.changedInstance(hapticFeedback) or
                            composer.changedInstance(viewModel) or
                            composer.changed(onSecondCardClick)
                    var secondCardClick = composer.rememberedValue()
                    if (secondCardInvalid || secondCardClick === Composer.Empty) {
                        secondCardClick = CardClickAction(hapticFeedback, viewModel, onSecondCardClick, 1)
                        composer.updateRememberedValue(secondCardClick)
                    }
                    val secondCardClickable = secondCardModifier.clickable(onClick = secondCardClick as () -> Unit)
                    ControlComponents.GlassCard(
                        secondCardClickable,
                        RoundedCornerShape(sectionSpacing),
                        0.0f,
                        PaddingValues(cardPadding, cardPadding, cardPadding, cardPadding),
                        ComposableLambdas.rememberLambda(-60226594, OptionCardContent(1, darkMode), composer),
                        composer,
                        27648,
                        4,
                    )
                    // Closes the card row; the feedback and source rows that follow are its
                    // siblings inside the column.
                    composer.endNode()

                    // Feedback row, shown once metadata is loaded
                    val loadedState = metadataState.value as? MainUiState.Loaded
                    if (loadedState?.wallpaper != null) {
                        // The two branches open replace groups with different keys and share the
                        // endReplaceGroup below. This keeps the row's slots apart from the empty
                        // branch, and they are dropped when the row disappears.
                        composer.startReplaceGroup(1719192042)
                        // The 8 dp value is both the row's top padding and the gap before the save
                        // button.
                        val feedbackSpacing = 8.dp
                        val feedbackRowModifier = Modifier.fillMaxWidth(1.0f).padding(top = feedbackSpacing)
                        // Children are centered horizontally and vertically, so the prompt and
                        // buttons sit together in the middle of the row.
                        val feedbackRowPolicy =
                            rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
                        val feedbackRowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val feedbackRowLocals = composer.currentCompositionLocalMap
                        val feedbackRowMaterialized = composer.materializeModifier(feedbackRowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(feedbackRowPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(feedbackRowLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != feedbackRowKeyHash) {
                            composer.updateRememberedValue(feedbackRowKeyHash)
                            composer.apply(feedbackRowKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(feedbackRowMaterialized, setModifier)

                        val promptStyle = composer.consume(typographyLocal).bodySmall
                        val promptColor = composer.consume(LocalColorScheme).onSurfaceVariant
                        Text(
                            "Do you like this wallpaper?",
                            Modifier.padding(end = 12.dp),
                            promptColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            promptStyle,
                            composer,
                            54,
                            0,
                            131064,
                        )

                        // Like, dislike and save each hold their own slot, always read in this
                        // order, with a FeedbackClickAction of kind 0, 1 and 2 matching the like,
                        // dislike and save icons.
                        val likeInvalid =
                            composer.changedInstance(hapticFeedback) or
                                composer.changedInstance(viewModel) or
                                composer.changedInstance(coroutineScope)
                        var likeClick = composer.rememberedValue()
                        if (likeInvalid || likeClick === Composer.Empty) {
                            likeClick = FeedbackClickAction(hapticFeedback, viewModel, coroutineScope, snackbarHostState, 0)
                            composer.updateRememberedValue(likeClick)
                        }
                        // Each of the three icon buttons is 40 dp square.
                        val iconButtonSize = 40.dp
                        IconButton(
                            likeClick as () -> Unit,
                            Modifier.size(iconButtonSize),
                            false,
                            null,
                            null,
                            WallpaperSheetSingletons.likeIcon,
                            composer,
                            1572912,
                            60,
                        )

                        val dislikeInvalid =
                            composer.changedInstance(hapticFeedback) or
                                composer.changedInstance(viewModel) or
                                composer.changedInstance(coroutineScope)
                        var dislikeClick = composer.rememberedValue()
                        if (dislikeInvalid || dislikeClick === Composer.Empty) {
                            dislikeClick = FeedbackClickAction(hapticFeedback, viewModel, coroutineScope, snackbarHostState, 1)
                            composer.updateRememberedValue(dislikeClick)
                        }
                        IconButton(
                            dislikeClick as () -> Unit,
                            Modifier.size(iconButtonSize),
                            false,
                            null,
                            null,
                            WallpaperSheetSingletons.dislikeIcon,
                            composer,
                            1572912,
                            60,
                        )

                        // This spacer sets the save button apart from the like and dislike pair.
                        Spacer(Modifier.width(feedbackSpacing), composer)

                        val saveInvalid =
                            composer.changedInstance(hapticFeedback) or
                                composer.changedInstance(viewModel) or
                                composer.changedInstance(coroutineScope)
                        var saveClick = composer.rememberedValue()
                        if (saveInvalid || saveClick === Composer.Empty) {
                            saveClick = FeedbackClickAction(hapticFeedback, viewModel, coroutineScope, snackbarHostState, 2)
                            composer.updateRememberedValue(saveClick)
                        }
                        IconButton(
                            saveClick as () -> Unit,
                            Modifier.size(iconButtonSize),
                            false,
                            null,
                            null,
                            WallpaperSheetSingletons.saveIcon,
                            composer,
                            1572912,
                            60,
                        )
                        // Closes the feedback row node before its replace group ends, keeping node
                        // and group nesting aligned.
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(1695860636)
                    }
                    composer.endReplaceGroup()

                    // Source attribution row
                    val metadata: WallpaperMetadata? = (metadataState.value as? MainUiState.Loaded)?.wallpaper
                    if (metadata == null) {
                        composer.startReplaceGroup(1723976209)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1723976210)
                        // The URI handler is consumed only in this branch, so no source row means
                        // no handler lookup.
                        val uriHandler = composer.consume(LocalUriHandler)
                        // The label and link are worked out once per metadata value. changed
                        // compares the value with the one stored in its slot, and the pair is
                        // rebuilt only on a difference or on first composition.
                        val metadataChanged = composer.changed(metadata)
                        var sourceInfo = composer.rememberedValue()
                        if (metadataChanged || sourceInfo === Composer.Empty) {
                            // Matching ignores case, and the root locale keeps the lowercasing the
                            // same whatever the device language.
                            val source = metadata.source.lowercase(Locale.ROOT)
                            sourceInfo =
                                if (source == "github") {
                                    // Splitting on slashes turns the scheme's double slash into an
                                    // empty element, so index 0 is the scheme with its colon,
                                    // index 1 is empty and index 2 is the host.
                                    val parts = metadata.url.split("/")
                                    // Raw GitHub URLs carry owner and repository as the 4th and 5th parts
                                    if (parts.size >= 5 && parts[2] == "raw.githubusercontent.com") {
                                        val owner = parts[3]
                                        val repository = parts[4]
                                        Pair("From $owner/$repository", "https://github.com/$owner/$repository")
                                    } else {
                                        // Any other GitHub URL, including one too short to hold an
                                        // owner and repository, falls back to a fixed collection
                                        // label and link.
                                        Pair("From Community Collection", "https://github.com/wallpaper-curator/walls")
                                    }
                                } else if (source == "bing") {
                                    // Bing sources get a fixed label that links to the Bing site.
                                    Pair("From Bing Daily Wallpaper", "https://www.bing.com")
                                } else {
                                    // Any other source shows its name with its stored case and no
                                    // link.
                                    Pair("From " + metadata.source, null)
                                }
                            composer.updateRememberedValue(sourceInfo)
                        }
                        // The cached value is always the pair built above, so the cast restores
                        // its types.
                        val (label, link) = sourceInfo as Pair<String, String?>

                        val sourceRowModifier = Modifier.fillMaxWidth(1.0f).padding(top = 8.dp)
                        // The row is clickable only when there is a link; with a null link
                        // clickable is disabled, so the cached action never runs without a target.
                        val linkAvailable = link != null
                        // The checks are joined with or again so both changed calls read their
                        // slots on every pass.
                        val linkClickInvalid = composer.changed(link) or composer.changedInstance(uriHandler)
                        var linkClick = composer.rememberedValue()
                        if (linkClickInvalid || linkClick === Composer.Empty) {
                            linkClick = OpenUriAction(5, link, uriHandler)
                            composer.updateRememberedValue(linkClick)
                        }
                        val sourceRowClickable =
                            sourceRowModifier.clickable(enabled = linkAvailable, onClick = linkClick as () -> Unit)
                        val sourceRowPolicy =
                            rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
                        val sourceRowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val sourceRowLocals = composer.currentCompositionLocalMap
                        // The clickable modifier is materialized, not the bare one, so a tap
                        // anywhere in the row opens the link.
                        val sourceRowMaterialized = composer.materializeModifier(sourceRowClickable)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(sourceRowPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(sourceRowLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != sourceRowKeyHash) {
                            composer.updateRememberedValue(sourceRowKeyHash)
                            composer.apply(sourceRowKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(sourceRowMaterialized, setModifier)

                        val sourceStyle = composer.consume(typographyLocal).bodySmall
                        val colorSchemeLocal = LocalColorScheme
                        // The label is centered and drawn in onSurfaceVariant at 70 percent alpha,
                        // the same tint used for the link icon.
                        Text(
                            label,
                            null,
                            composer.consume(colorSchemeLocal).onSurfaceVariant.copy(alpha = 0.7f),
                            0L,
                            null,
                            null,
                            0L,
                            TextAlign.Center,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            sourceStyle,
                            composer,
                            0,
                            0,
                            130042,
                        )
                        // The open-in-new icon and its 4 dp gap appear only when there is a link;
                        // each branch has its own group key so slots do not mix when a link
                        // appears or disappears.
                        if (link != null) {
                            composer.startReplaceGroup(1933537776)
                            Spacer(Modifier.width(4.dp), composer)
                            Icon(
                                LinkIcons.openInNew(),
                                "Open source",
                                Modifier.size(12.dp),
                                composer.consume(colorSchemeLocal).onSurfaceVariant.copy(alpha = 0.7f),
                                composer,
                                432,
                                0,
                            )
                        } else {
                            composer.startReplaceGroup(1902358348)
                        }
                        composer.endReplaceGroup()
                        // Closes the source row node, then the group opened for non-null metadata;
                        // this order matches how they were opened.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }

                    // A spacer as tall as the bottom navigation-bar inset is the column's last
                    // child, keeping the rows above the system bar.
                    val navigationBarInsets = Insets.current(composer).navigationBars
                    Spacer(Modifier.windowInsetsBottomHeight(navigationBarInsets), composer)
                    // Closes the column node opened at the start of this branch.
                    composer.endNode()
                } else {
                    // Skipping reuses everything composed last time, including the cached click
                    // actions and source label.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
