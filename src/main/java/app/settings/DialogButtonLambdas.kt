/*
 * Bundles the small callbacks for the settings dialogs behind one three-argument function object,
 * where the index picks the branch on every call. Most branches are composable content that emits
 * a single button label through TextKt.Text, with the composer in the second argument and a flags
 * integer in the third. When the composer reports that no work is needed, those branches skip the
 * group instead. Two branches are measure blocks that take a MeasureScope, a Measurable and
 * Constraints, and one emits a bottom spacer sized from the navigation-bar inset. The index is
 * fixed when the object is built, so each instance runs the same branch every time.
 */
package app.settings

import app.scroll.ScrollConfig
import app.ui.controls.ControlComponents
import compose.node.Composer
import foundation.TextBuffer
import input.MeasureResult
import layout.Insets
import layout.InsetsHolder
import layout.InsetsPadding
import material.TextKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import padding.PaddedPlacement
import padding.PaddingDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import graphics.PackedColors

/**
 * index selects the branch for every invoke call; any value outside 0..17, negatives included,
 * falls through to the else branch.
 */
class DialogButtonLambdas(val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The buffer argument is neither stored nor read, so an instance built this way always runs
     * branch 10.
     */
    constructor(textBuffer: TextBuffer) : this(10)

    /**
     * All three arguments are untyped, and each branch casts them to the types it expects. Passing
     * the wrong kinds for the chosen index throws ClassCastException. Composable branches ignore
     * p1, and measure branches use all three.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (
            index
        ) {
            0 -> {
                val composer = p2 as Composer
                // The spacer spans the full width. Its height adds 64 to the bottom padding of the
                // navigation-bar insets for this composition, so a 24 dp inset gives an 88 dp
                // spacer.
                val modifier = Modifier.fillMaxWidth()
                val insetsCache = InsetsHolder.cache
                // Height covers the bottom inset plus extra room
                ControlComponents.BottomSpacer(
                    modifier.height(
                        (InsetsPadding.asPaddingValues(Insets.current(composer).navigationBars, composer)
                            .calculateBottomPadding() + 64).dp,
                    ),
                    composer,
                    0,
                )
                Unit
            }
            1 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // shouldExecute receives the low flag bit and whether the bits masked by 0x11
                // differ from 16. When it returns false, the label is not emitted again and the
                // composer skips to the end of the group. Every label branch below uses the same
                // check.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Grant Permission", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // This label passes PackedColors.Red as its colour where the other labels pass
                    // 0L. Its two trailing integers differ from those of the other labels and go
                    // together with that argument.
                    TextKt.Text(
                        "Clear", null, PackedColors.Red, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                        262138,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Set", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // This branch emits no content. Its only effect is skipping the group when the
                // composer reports that nothing needs to run.
                if (!composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The horizontal padding is converted to whole pixels in the scope's density
                // before any arithmetic, so all later sizes are integer pixel counts.
                val padding = with(scope) { PaddingDefaults.horizontal.roundToPx() }
                val value = constraints
                val total = padding * 2
                // Constraints.offset adds total to both the minimum and the maximum width. The
                // child may therefore be measured up to one padding wider than the parent on each
                // side. With a 16 px padding and a max width of 300, the child may take 332.
                val placeable = measurable.measure(value.offset(total, 0))
                val height = placeable.height
                // The reported width subtracts the widening again, so a 332 px child reports 300
                // and stays inside the parent's original bounds. The height is passed through
                // unchanged. Placement is delegated to PaddedPlacement with the padding and the
                // measured placeable.
                scope.layout(placeable.width - total, height, emptyMap(), PaddedPlacement(padding, 1, placeable))
            }
            9 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // This is the vertical mirror of branch 8: the vertical padding is rounded to
                // pixels and doubled into total.
                val padding = with(scope) { PaddingDefaults.vertical.roundToPx() }
                val value = constraints
                val total = padding * 2
                // Only the height bounds grow, by total, so the child may extend one padding above
                // and below the parent.
                val placeable = measurable.measure(value.offset(0, total))
                // The reported height drops total, so a 16 px padding turns a 232 px child into a
                // 200 px layout. The width is passed through as measured.
                val height = placeable.height - total
                scope.layout(placeable.width, height, emptyMap(), PaddedPlacement(padding, 0, placeable))
            }
            10 -> {
                val current = p2 as MeasureResult
                val position = current.position
                val threshold = ScrollConfig.threshold
                Unit
            }
            11 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // Branches 11 to 17 and the else branch repeat the label pattern; only the text
                // differs, and several labels appear under more than one index.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Continue", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Grant Permission", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Open Settings", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Grant Permission", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Skip for Now", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The else branch catches every index not matched above, so any unexpected index
                // renders this label rather than failing.
                val composer = p2 as Composer
                val flags = p3 as Int
                // The skip check is the same as in the other label branches, so the composer alone
                // decides whether the label is re-emitted.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.Text(
                        "Not Now", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
