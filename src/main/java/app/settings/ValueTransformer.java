/*
 * Holds one captured object and returns a value computed from it when invoked, with the body
 * chosen by kind. Kind 0 allocates an array sized to a Flow array. Kind 1 interpolates between two
 * packed colors in the Oklab space. Any other kind groups a list of entries into a scatter map by
 * key and returns the map inside a new t0.a_2. No state is kept between calls.
 */
package app.settings;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.util.MathHelpersKt;

import java.util.ArrayList;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import graphics.PackedColors;

public final class ValueTransformer implements Function0 {
    // Selects which lambda body runs
    public final int kind;
    public final Object captured;

    public ValueTransformer(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The array has one slot per flow, and every slot starts as null.
                return new Object[((Flow[]) this.captured).length];
            case 1: {
                // Fields a and b of the captured pair are read as the start and end packed colors.
                o0.e6_2 colorPair = ((o0.j3_2) this.captured).i;
                long startColor = colorPair.a;
                long endColor = colorPair.b;
                Easing easing = EasingKt.getLinearOutSlowInEasing();
                // The easing is evaluated at 0, and this value sets how far the result lies toward
                // the end color.
                float fraction = easing.transform(0.0f);
                // Both colors are converted to Oklab so the interpolation runs on its components.
                // In the converted values, red, green and blue hold L, a and b.
                ColorSpace colorSpace = ColorSpaces.INSTANCE.getOklab();
                long startConverted = PackedColors.convert(startColor, colorSpace);
                long endConverted = PackedColors.convert(endColor, colorSpace);
                float startAlpha = PackedColors.alpha(startConverted);
                float startL = PackedColors.red(startConverted);
                float startA = PackedColors.green(startConverted);
                float startB = PackedColors.blue(startConverted);
                float endAlpha = PackedColors.alpha(endConverted);
                float endL = PackedColors.red(endConverted);
                float endA = PackedColors.green(endConverted);
                float endB = PackedColors.blue(endConverted);
                // The fraction is clamped to the range 0 to 1 so the lerp cannot overshoot either
                // color.
                if (fraction < 0.0f) {
                    fraction = 0.0f;
                }
                if (fraction > 1.0f) {
                    fraction = 1.0f;
                }
                // Each component is lerped on its own, then the result is converted back into the
                // end color's own color space and boxed. For example, fraction 0.5 with startL 0.2
                // and endL 0.6 gives L 0.4.
                return PackedColors.boxed(PackedColors.convert(PackedColors.fromComponents(MathHelpersKt.lerp(startL, endL, fraction), MathHelpersKt.lerp(startA, endA, fraction), MathHelpersKt.lerp(startB, endB, fraction), MathHelpersKt.lerp(startAlpha, endAlpha, fraction), colorSpace), PackedColors.colorSpace(endColor)));
            }
            default: {
                ArrayList arrayList = ((r0.k1_2) this.captured).a;
                // The initial capacity is the list size, which is enough when every entry has a
                // distinct key.
                MutableScatterMap map = new MutableScatterMap(arrayList.size());
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    r0.q0_2 entry = (r0.q0_2) arrayList.get(i);
                    Object value = entry;
                    Object key;
                    // An entry with a non-null b is keyed on the pair (a, b), and otherwise on a
                    // alone as an Integer. Entries with equal a but different b therefore stay
                    // apart.
                    if (entry.b != null) {
                        key = new r0.p0_2(entry.a, entry.b);
                    } else {
                        key = Integer.valueOf(entry.a);
                    }
                    // A negative index means the key is absent, and ~index then gives the free
                    // slot. Otherwise the index points at the existing value.
                    int index = map.findInsertIndex(key);
                    Object existing = index < 0 ? null : map.values[index];
                    // Entries sharing a key are collected into a list
                    if (existing != null) {
                        // A second entry with the same key turns the single value into a
                        // two-element list, and further entries append to that list. For example,
                        // three entries keyed 4 end up as one list of three.
                        if (existing instanceof MutableObjectList) {
                            MutableObjectList list = (MutableObjectList) existing;
                            list.add(value);
                            value = list;
                        } else {
                            Object[] emptyArray = new Object[0];
                            MutableObjectList list = new MutableObjectList(2);
                            list.add(existing);
                            list.add(value);
                            value = list;
                        }
                    }
                    // A new key and its value are written straight into the free slot of the map's
                    // arrays, while an existing key only has its value replaced.
                    if (index < 0) {
                        int insertIndex = ~index;
                        map.keys[insertIndex] = key;
                        map.values[insertIndex] = value;
                    } else {
                        map.values[index] = value;
                    }
                }
                return new t0.a_2(map);
            }
        }
    }
}
