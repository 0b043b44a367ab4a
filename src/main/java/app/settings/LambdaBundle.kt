/*
 * Gathers many small two-argument callbacks into one function object whose fixed index picks the
 * branch. Branches 0 to 10, 17 and 18 are composable content that emit an icon or a text line,
 * with the composer in p1 and a flags integer in p2. Branches 11 to 16 are fold operations over
 * coroutine context elements: they count elements, join them into a string, add an element to a
 * context, and collect thread context elements. The remaining branches are save functions for a
 * SaverScope that turn text styling values into plain lists or primitives.
 */
package app.settings

import app.mapping.LayoutChild
import app.mapping.LinkAnnotation
import app.mapping.MappingEntry
import app.mapping.MappingSet
import app.mapping.TextRange
import compose.node.Composer
import coroutines.CombinedContext
import geometry.Offset
import graphics.Shadow
import material.IconKt
import material.TextKt
import textstyle.BaselineShift
import textstyle.TextDecoration
import textstyle.TextIndent
import threadcontext.ArrayBuilder
import unit.TextUnit
import unit.TextUnitType
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.saveable.SaverScope
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import material.TypographyStyles
import material.TypographyLocals
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import compose.node.ComposeHelpers

/**
 * index is fixed at construction; any value above 28 falls through to the else branch, which saves
 * a TextUnit.
 */
class LambdaBundle(val index: Int) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (
            index
        ) {
            0 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // Here the flag check masks with 3 and compares against 2, unlike the
                // three-argument callbacks. When shouldExecute returns false, the composer skips
                // the group instead of emitting the icon.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    IconKt.Icon(Icons.Filled.KeyboardArrowDown, "Down", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    IconKt.Icon(Icons.Filled.KeyboardArrowUp, "Up", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    IconKt.Icon(Icons.Filled.KeyboardArrowDown, "Down", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The title style is read from the composition's typography locals at draw
                    // time, so it follows whatever TypographyStyles the surrounding composition
                    // provides. FontWeight.Bold is passed separately alongside it.
                    val style = (composer.consume(TypographyLocals.styles) as TypographyStyles).titleLarge
                    TextKt.Text(
                        "Settings", null, 0L, 0L, null, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 1572870, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    IconKt.Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text(
                        "To schedule automatic wallpaper changes at precise intervals, Vanderwaals needs permission to set alarms.",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text(
                        "Alarm Permission Required", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text(
                        "Clear Cache?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text(
                        "This will delete all cached wallpapers. You can re-download them later.", null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text(
                        "Set Daily Change Time", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    IconKt.Icon(Icons.Filled.KeyboardArrowUp, "Up", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                // Counts the context elements
                val count = p1 as Int
                // The element argument p2 is never read. Each step adds one to the running count,
                // so folding from 0 over three elements yields 3.
                count + 1
            }
            12 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // An empty accumulator marks the first element, which is written alone. After
                // that, each element is appended after a comma and a space, so "" then A then B
                // builds "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            13 -> {
                // Adds the element to the context, keeping the interceptor outermost
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first means an existing element with the same key is
                // replaced rather than duplicated. If nothing else remains, the result is the
                // element alone.
                val removed = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                if (removed !== empty) {
                    val interceptorKey = ContinuationInterceptor
                    // The interceptor, when one is present, is pulled out of the remaining context
                    // so it can be placed as the outer part of the result.
                    val interceptor = removed.get(interceptorKey) as ContinuationInterceptor?
                    if (interceptor == null) {
                        result = CombinedContext(element, removed)
                    } else {
                        val left = removed.minusKey(interceptorKey)
                        if (left === empty) {
                            result = CombinedContext(interceptor, result)
                        } else {
                            // For example, adding a named element to a dispatcher plus a job gives
                            // left equal to the job. The result is the dispatcher around the new
                            // element combined with the job.
                            result = CombinedContext(interceptor, CombinedContext(element, left))
                        }
                    }
                }
                result
            }
            14 -> {
                val element = p2 as CoroutineContext.Element
                var result = p1
                if (element is ThreadContextElement<*>) {
                    // Once the accumulator is no longer an Int, for instance after an element was
                    // stored, it is treated as 1. Starting from 0, the first thread context
                    // element becomes the accumulator itself, the second turns it into 2, and the
                    // third into 3. Other elements leave the accumulator unchanged.
                    val count = (p1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            15 -> {
                var found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // The first ThreadContextElement met is kept. Once found is non-null, later
                // elements are ignored.
                if (found == null) {
                    found = element as? ThreadContextElement<*>
                }
                found
            }
            16 -> {
                val state = p1 as ArrayBuilder
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // updateThreadContext installs the element for state.context and returns the
                    // previous value.
                    val oldValue = element.updateThreadContext(state.context)
                    val values = state.values
                    val slot = state.index
                    // The old value and its element are written at the same slot before the index
                    // advances, so each value sits beside the element that produced it. Both
                    // arrays must hold a slot for every thread context element in the context, or
                    // the write throws.
                    values[slot] = oldValue
                    val elements = state.elements
                    state.index = slot + 1
                    elements[slot] = element
                }
                state
            }
            17 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // This branch emits nothing; its only effect is skipping the group when the
                // composer reports that nothing needs to run.
                if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    IconKt.Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val scope = p1 as SaverScope
                val entry = p2 as MappingEntry
                // Saves the plain text as is, and saves the annotations as a nested value through
                // the annotation saver in the same scope.
                arrayListOf(*
                    arrayOf<Any?>(
                        entry.text,
                        MappingSet.save(entry.annotations, MappingSet.annotationsSaver, scope),
                    )
                )
            }
            20 ->
                (p2 as TextDecoration).mask
            21 -> {
                val transform = p2 as TextGeometricTransform
                // Only the horizontal scale and the skew are stored, in that order, as a
                // two-element list.
                arrayListOf(*arrayOf<Float>(transform.scaleX, transform.skewX))
            }
            22 -> {
                val scope = p1 as SaverScope
                val indent = p2 as TextIndent
                val saver = MappingSet.textUnitSaver
                // Each indent is wrapped back into a TextUnit and saved with the text-unit saver,
                // giving the first line first and the remaining lines second.
                arrayListOf(*
                    arrayOf<Any?>(
                        MappingSet.save(TextUnit(indent.firstLine), saver, scope),
                        MappingSet.save(TextUnit(indent.restLine), saver, scope),
                    )
                )
            }
            23 ->
                (p2 as FontWeight).weight
            24 -> {
                val scope = p1 as SaverScope
                val link = p2 as LinkAnnotation
                arrayListOf(*
                    arrayOf<Any?>(
                        link.value,
                        MappingSet.save(link.styles, MappingSet.stylesSaver, scope),
                    )
                )
            }
            25 ->
                (p2 as BaselineShift).multiplier
            26 -> {
                val scope = p1 as SaverScope
                val list = p2 as List<*>
                // The list is pre-sized to the input length, and elements are saved in order. Each
                // element is cast to LayoutChild, so any other element type throws
                // ClassCastException.
                val saved = ArrayList<Any?>(list.size)
                val size = list.size
                for (i in 0 until size) {
                    saved.add(MappingSet.save(list[i] as LayoutChild, MappingSet.annotationRangeSaver, scope))
                }
                saved
            }
            27 -> {
                // Start is kept in the high 32 bits, end in the low 32 bits
                val range = p2 as TextRange
                // For example, a packed value of 0x0000000300000007 yields [3, 7]. Each half is
                // narrowed to a signed Int.
                arrayListOf(*
                    arrayOf<Int>(
                        (range.packedValue shr 32).toInt(),
                        (range.packedValue and 0xffffffffL).toInt(),
                    )
                )
            }
            28 -> {
                val scope = p1 as SaverScope
                val shadow = p2 as Shadow
                // The colour and the offset each go through their own saver. The blur radius is
                // stored as a raw value in the third slot.
                arrayListOf(*
                    arrayOf<Any?>(
                        MappingSet.save(ComposeHelpers.color(shadow.color), MappingSet.colorSaver, scope),
                        MappingSet.save(Offset(shadow.offset), MappingSet.offsetSaver, scope),
                        shadow.blurRadius,
                    )
                )
            }
            else -> {
                val unit = p2 as TextUnit?
                if (unit != null && TextUnit.areEqual(unit.packedValue, TextUnit.UNSPECIFIED)) {
                    false
                } else {
                    val packed = unit!!.packedValue
                    // Otherwise the packed value is split into its numeric value and its unit
                    // type, which are stored in that order.
                    arrayListOf(*
                        arrayOf<Any?>(
                            TextUnit.getValue(packed),
                            TextUnitType(TextUnit.getType(packed)),
                        )
                    )
                }
            }
        }
}
