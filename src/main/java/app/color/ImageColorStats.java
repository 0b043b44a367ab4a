/*
 * Scores a bitmap's colour, tone and layout as floats, most of them in 0..1, by reading pixels on
 * fixed grids of 5, 10 or 20 pixels rather than every pixel. Each static metric walks the bitmap
 * on its own. analyze and analyzeComposition call these metrics and blend the results into
 * weighted composite scores. extractPalette turns palette swatches into up to five Lab colours,
 * padding with quantized pixel counts when there are fewer than three swatches; those colours then
 * feed gaussianWeights and meanPairwiseDistance. colorDistance is the shared RGB test behind every
 * edge count, with 30 as the edge threshold, and no state is kept between calls.
 */
package app.color;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import palette.Palette;
import palette.Swatch;
import palette.SwatchType;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ImageColorStats {
    /**
     * Measures how evenly visual weight splits between the left and right halves, sampling every
     * 10th pixel in both directions. It returns 1 when both halves weigh the same and falls toward
     * 0 as one side holds all of it.
     */
    public static float horizontalBalance(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float leftWeight = 0.0f;
        float rightWeight = 0.0f;
        // The progression runs 0, 10, 20 up to the last multiple of 10 below height. The if skips
        // an empty range such as a zero height, and the loop ends on reaching last rather than by
        // testing against height. Every grid walk in this class written with IntProgression
        // repeats this shape.
        IntProgression step = RangesKt.step(RangesKt.until(0, height), 10);
        int y = step.getFirst();
        int last = step.getLast();
        int step2 = step.getStep();
        if ((step2 > 0 && y <= last) || (step2 < 0 && last <= y)) {
            while (true) {
                IntProgression step3 = RangesKt.step(RangesKt.until(0, width), 10);
                int x2 = step3.getFirst();
                int last2 = step3.getLast();
                int step4 = step3.getStep();
                if ((step4 > 0 && x2 <= last2) || (step4 < 0 && last2 <= x2)) {
                    while (true) {
                        int pixel = bitmap.getPixel(x2, y);
                        // Takes the mean of the three channels over 765 (3 x 255), giving 0 for
                        // black and 1 for white.
                        float value = (Color.blue(pixel) + Color.green(pixel) + Color.red(pixel)) / 765.0f;
                        float[] hsv = new float[3];
                        Color.colorToHSV(pixel, hsv);
                        // Dark and saturated pixels carry more visual weight
                        float emphasis = ((1.0f - value) * 0.7f) + (hsv[1] * 0.3f);
                        // Columns at or right of width / 2 count as right, so for width 101 the
                        // middle column 50 lands on the right.
                        if (x2 < width / 2) {
                            leftWeight += emphasis;
                        } else {
                            rightWeight += emphasis;
                        }
                        if (x2 != last2) {
                            x2 += step4;
                        } else {
                            break;
                        }
                    }
                }
                if (y != last) {
                    y += step2;
                } else {
                    break;
                }
            }
        }
        float total = leftWeight + rightWeight;
        // An all-white, unsaturated sample area, or a bitmap with no samples, counts as perfectly
        // balanced.
        if (total == 0.0f) {
            return 1.0f;
        }
        // Returns twice the lighter side's share: left 30 and right 10 give 10 / 40 x 2 = 0.5, and
        // equal sides give 1.
        return (Math.min(leftWeight, rightWeight) / total) * 2.0f;
    }

    /**
     * Returns the share of points on a 5-pixel grid whose colour differs by more than the
     * threshold from the point 5 pixels to the right or 5 pixels below.
     */
    public static float edgeDensity(Bitmap bitmap) {
        float threshold = 30.0f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int sampled = 0;
        int edgeCount = 0;
        // The grid starts at 5 and stays below height - 5 and width - 5, so the +5 neighbours
        // always lie inside the bitmap. A side of 10 pixels or less yields no samples and a result
        // of 0.
        IntProgression step = RangesKt.step(RangesKt.until(5, height - 5), 5);
        int y = step.getFirst();
        int last = step.getLast();
        int step2 = step.getStep();
        if ((step2 > 0 && y <= last) || (step2 < 0 && last <= y)) {
            while (true) {
                IntProgression step3 = RangesKt.step(RangesKt.until(5, width - 5), 5);
                int x = step3.getFirst();
                int last2 = step3.getLast();
                int step4 = step3.getStep();
                if ((step4 > 0 && x <= last2) || (step4 < 0 && last2 <= x)) {
                    while (true) {
                        int color = bitmap.getPixel(x, y);
                        float dH = colorDistance(color, bitmap.getPixel(x + 5, y));
                        float dV = colorDistance(color, bitmap.getPixel(x, y + 5));
                        // A point counts once even when both of its neighbours differ.
                        if (dH > threshold || dV > threshold) {
                            edgeCount++;
                        }
                        sampled++;
                        if (x != last2) {
                            x += step4;
                        } else {
                            break;
                        }
                    }
                }
                if (y != last) {
                    y += step2;
                } else {
                    break;
                }
            }
        }
        if (sampled > 0) {
            return ((float) edgeCount) / ((float) sampled);
        }
        return 0.0f;
    }

    /**
     * Averages the edge share in four square windows centred on the crossings of the third-lines.
     * Each window reaches regionSize pixels each way, for example 30 when the shorter side is 600.
     * Neighbours are one pixel away, so this counts fine local contrast.
     */
    public static float subjectEdgeContrast(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Sample small regions around the four rule-of-thirds intersections
        Iterator iterator = CollectionsKt.listOf(new Pair[]{new Pair(Integer.valueOf(width / 3), Integer.valueOf(height / 3)), new Pair(Integer.valueOf((width * 2) / 3), Integer.valueOf(height / 3)), new Pair(Integer.valueOf(width / 3), Integer.valueOf((height * 2) / 3)), new Pair(Integer.valueOf((width * 2) / 3), Integer.valueOf((height * 2) / 3))}).iterator();
        float avgContrast = 0.0f;
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            int fx = ((Number) pair.getFirst()).intValue();
            int fy = ((Number) pair.getSecond()).intValue();
            // When the shorter side is under 20, regionSize is 0, the window is empty, and that
            // point adds 0.
            int regionSize = Math.min(width, height) / 10 / 2;
            int startX = Math.max(1, fx - regionSize);
            // The end bounds of width - 1 and height - 2, with the strict < in the loops, keep the
            // +1 neighbours inside the bitmap.
            int endX = Math.min(bitmap.getWidth() - 1, fx + regionSize);
            int startY = Math.max(1, fy - regionSize);
            int endY = Math.min(bitmap.getHeight() - 2, fy + regionSize);
            int samples = 0;
            int strong = 0;
            for (int y = startY; y < endY; y++) {
                for (int x = startX; x < endX; x++) {
                    int color = bitmap.getPixel(x, y);
                    float dH = colorDistance(color, bitmap.getPixel(x + 1, y));
                    float dV = colorDistance(color, bitmap.getPixel(x, y + 1));
                    if (dH > 30.0f || dV > 30.0f) {
                        strong++;
                    }
                    samples++;
                }
            }
            // Each point adds its own ratio, and the total is always divided by 4. A point with no
            // samples therefore pulls the average down instead of being skipped.
            avgContrast += samples > 0 ? ((float) strong) / samples : 0.0f;
        }
        return RangesKt.coerceIn(avgContrast / 4.0f, 0.0f, 1.0f);
    }

    /**
     * Scores left-right mirror similarity. Each pixel sampled every 20 pixels in the left half is
     * compared with the pixel in its mirrored column, and a perfectly mirrored image scores 1.
     */
    public static float symmetry(Bitmap bitmap) {
        int total = 0;
        float diffSum = 0.0f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        IntProgression step = RangesKt.step(RangesKt.until(0, height), 20);
        int y = step.getFirst();
        int last = step.getLast();
        int step2 = step.getStep();
        if ((step2 > 0 && y <= last) || (step2 < 0 && last <= y)) {
            while (true) {
                IntProgression step3 = RangesKt.step(RangesKt.until(0, width / 2), 20);
                int x = step3.getFirst();
                int last2 = step3.getLast();
                int step4 = step3.getStep();
                if ((step4 > 0 && x <= last2) || (step4 < 0 && last2 <= x)) {
                    while (true) {
                        int left = bitmap.getPixel(x, y);
                        int right = bitmap.getPixel((width - 1) - x, y);
                        // 441 is roughly the largest possible RGB distance
                        diffSum += 1.0f - RangesKt.coerceIn(colorDistance(left, right) / 441.0f, 0.0f, 1.0f);
                        total++;
                        if (x != last2) {
                            x += step4;
                        } else {
                            break;
                        }
                    }
                }
                if (y != last) {
                    y += step2;
                } else {
                    break;
                }
            }
        }
        if (total > 0) {
            return diffSum / total;
        }
        return 0.0f;
    }

    /**
     * Returns the mean channel-average brightness over every 10th pixel in each direction, from 0
     * for black to 1 for white. An empty bitmap gives 0.
     */
    public static float brightness(Bitmap bitmap) {
        float sum = 0.0f;
        int total = 0;
        IntProgression step = RangesKt.step(RangesKt.until(0, bitmap.getHeight()), 10);
        int y = step.getFirst();
        int last = step.getLast();
        int step2 = step.getStep();
        if ((step2 > 0 && y <= last) || (step2 < 0 && last <= y)) {
            while (true) {
                IntProgression step3 = RangesKt.step(RangesKt.until(0, bitmap.getWidth()), 10);
                int x = step3.getFirst();
                int last2 = step3.getLast();
                int step4 = step3.getStep();
                if ((step4 > 0 && x <= last2) || (step4 < 0 && last2 <= x)) {
                    while (true) {
                        int pixel = bitmap.getPixel(x, y);
                        sum += (Color.blue(pixel) + Color.green(pixel) + Color.red(pixel)) / 765.0f;
                        total++;
                        if (x != last2) {
                            x += step4;
                        } else {
                            break;
                        }
                    }
                }
                if (y != last) {
                    y += step2;
                } else {
                    break;
                }
            }
        }
        if (total > 0) {
            return sum / total;
        }
        return 0.0f;
    }

    /**
     * The weights depend only on the list's size, not its contents. Item i gets exp(-0.5 i), and
     * the weights are normalised to sum to 1, so earlier items count most. For three items the raw
     * values 1, 0.607 and 0.368 become about 0.51, 0.31 and 0.19.
     */
    public static List gaussianWeights(ArrayList list) {
        if (list.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        IntProgression indices = new IntRange(0, list.size() - 1);
        ArrayList raw = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            raw.add(Float.valueOf((float) Math.exp((-0.5f) * ((IntIterator) it).nextInt())));
        }
        float sum = CollectionsKt.sumOfFloat(raw);
        ArrayList normalized = new ArrayList(CollectionsKt.collectionSizeOrDefault(raw, 10));
        int size = raw.size();
        for (int i = 0; i < size; i++) {
            normalized.add(Float.valueOf(((Number) raw.get(i)).floatValue() / sum));
        }
        return normalized;
    }

    /**
     * Returns the mean CIE Lab distance over every unordered pair of LabColor items, divided by
     * 200 and clamped to 0..1; fewer than two colours gives 0. Black (L 0) and white (L 100) with
     * equal a and b give 100 / 200 = 0.5.
     */
    public static float meanPairwiseDistance(ArrayList list) {
        if (list.size() < 2) {
            return 0.0f;
        }
        float total = 0.0f;
        int count = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // j starts after i, so each pair is measured once and no colour is compared with
            // itself.
            int it = i + 1;
            int size2 = list.size();
            for (int j = it; j < size2; j++) {
                LabColor lab1 = (LabColor) list.get(i);
                LabColor lab2 = (LabColor) list.get(j);
                float dL = lab1.lightness - lab2.lightness;
                float da = lab1.aComponent - lab2.aComponent;
                float db = lab1.bComponent - lab2.bComponent;
                total += (float) Math.sqrt((dL * dL) + (da * da) + (db * db));
                count++;
            }
        }
        return RangesKt.coerceIn((count > 0 ? total / count : 0.0f) / 200.0f, 0.0f, 1.0f);
    }

    /**
     * Collects the brightness of every 10th pixel, then returns their standard deviation divided
     * by 0.3.
     */
    public static float luminanceContrast(Bitmap bitmap) {
        ArrayList luminances = new ArrayList();
        IntProgression step = RangesKt.step(RangesKt.until(0, bitmap.getHeight()), 10);
        int y = step.getFirst();
        int last = step.getLast();
        int step2 = step.getStep();
        if ((step2 > 0 && y <= last) || (step2 < 0 && last <= y)) {
            while (true) {
                IntProgression step3 = RangesKt.step(RangesKt.until(0, bitmap.getWidth()), 10);
                int x = step3.getFirst();
                int last2 = step3.getLast();
                int step4 = step3.getStep();
                if ((step4 > 0 && x <= last2) || (step4 < 0 && last2 <= x)) {
                    while (true) {
                        int pixel = bitmap.getPixel(x, y);
                        luminances.add(Float.valueOf((Color.blue(pixel) + Color.green(pixel) + Color.red(pixel)) / 765.0f));
                        if (x == last2) {
                            break;
                        } else {
                            x += step4;
                        }
                    }
                }
                if (y == last) {
                    break;
                } else {
                    y += step2;
                }
            }
        }
        if (luminances.isEmpty()) {
            return 0.0f;
        }
        // Works in two passes: the mean first, then the mean of squared deviations, which is the
        // population variance. For example, half black and half white samples give mean 0.5 and
        // deviation 0.5, which scales to 1.67 and clamps to 1.
        float mean = (float) CollectionsKt.averageOfFloat(luminances);
        ArrayList squaredDeviations = new ArrayList(CollectionsKt.collectionSizeOrDefault(luminances, 10));
        int size = luminances.size();
        for (int i = 0; i < size; i++) {
            Number lum = (Number) luminances.get(i);
            squaredDeviations.add(Float.valueOf((float) Math.pow(lum.floatValue() - mean, 2)));
        }
        // Standard deviation of luminance, scaled so that 0.3 maps to full contrast
        return RangesKt.coerceIn(((float) Math.sqrt((float) CollectionsKt.averageOfFloat(squaredDeviations))) / 0.3f, 0.0f, 1.0f);
    }

    /**
     * Returns the mean HSV saturation over every 10th pixel. One hsv buffer is reused because
     * colorToHSV writes all three of its entries on each call.
     */
    public static float saturation(Bitmap bitmap) {
        float[] hsv = new float[3];
        float sum = 0.0f;
        int total = 0;
        IntProgression step = RangesKt.step(RangesKt.until(0, bitmap.getHeight()), 10);
        int y = step.getFirst();
        int last = step.getLast();
        int step2 = step.getStep();
        if ((step2 > 0 && y <= last) || (step2 < 0 && last <= y)) {
            while (true) {
                IntProgression step3 = RangesKt.step(RangesKt.until(0, bitmap.getWidth()), 10);
                int x = step3.getFirst();
                int last2 = step3.getLast();
                int step4 = step3.getStep();
                if ((step4 > 0 && x <= last2) || (step4 < 0 && last2 <= x)) {
                    while (true) {
                        Color.colorToHSV(bitmap.getPixel(x, y), hsv);
                        sum += hsv[1];
                        total++;
                        if (x != last2) {
                            x += step4;
                        } else {
                            break;
                        }
                    }
                }
                if (y != last) {
                    y += step2;
                } else {
                    break;
                }
            }
        }
        if (total > 0) {
            return sum / total;
        }
        return 0.0f;
    }

    /**
     * Returns the Euclidean distance in RGB, ignoring alpha: 0 for equal colours, up to about
     * 441.7 for black against white.
     */
    public static float colorDistance(int c1, int c2) {
        int dRed = Color.red(c1) - Color.red(c2);
        int dGreen = Color.green(c1) - Color.green(c2);
        int dBlue = Color.blue(c1) - Color.blue(c2);
        return (float) Math.sqrt((float) ((dRed * dRed) + (dGreen * dGreen) + (dBlue * dBlue)));
    }

    /**
     * Swatches are added in a fixed order, the three vibrant kinds and then the three muted kinds,
     * skipping any that are absent. The result is up to five LabColor values in that order, and
     * gaussianWeights later weights them by position.
     */
    public static ArrayList extractPalette(Palette palette, Bitmap bitmap) {
        ArrayList palColors = new ArrayList();
        Swatch vibrant = palette.getSwatch(SwatchType.VIBRANT);
        if (vibrant != null) {
            palColors.add(Integer.valueOf(vibrant.rgb));
        }
        Swatch darkVibrant = palette.getSwatch(SwatchType.DARK_VIBRANT);
        if (darkVibrant != null) {
            palColors.add(Integer.valueOf(darkVibrant.rgb));
        }
        Swatch lightVibrant = palette.getSwatch(SwatchType.LIGHT_VIBRANT);
        if (lightVibrant != null) {
            palColors.add(Integer.valueOf(lightVibrant.rgb));
        }
        Swatch muted = palette.getSwatch(SwatchType.MUTED);
        if (muted != null) {
            palColors.add(Integer.valueOf(muted.rgb));
        }
        Swatch darkMuted = palette.getSwatch(SwatchType.DARK_MUTED);
        if (darkMuted != null) {
            palColors.add(Integer.valueOf(darkMuted.rgb));
        }
        Swatch lightMuted = palette.getSwatch(SwatchType.LIGHT_MUTED);
        if (lightMuted != null) {
            palColors.add(Integer.valueOf(lightMuted.rgb));
        }
        if (palColors.size() < 3) {
            // Too few swatches: fill up with the most frequent quantized colors
            int needed = 5 - palColors.size();
            // The LinkedHashMap keeps colours in first-seen order; Kotlin's sortedWith is stable,
            // so entries the comparator ranks equal stay in that order.
            Map colorCounts = new LinkedHashMap();
            IntProgression step = RangesKt.step(RangesKt.until(0, bitmap.getHeight()), 10);
            int y = step.getFirst();
            int last = step.getLast();
            int step2 = step.getStep();
            if ((step2 > 0 && y <= last) || (step2 < 0 && last <= y)) {
                while (true) {
                    IntProgression step3 = RangesKt.step(RangesKt.until(0, bitmap.getWidth()), 10);
                    int x = step3.getFirst();
                    int last2 = step3.getLast();
                    int step4 = step3.getStep();
                    if ((step4 > 0 && x <= last2) || (step4 < 0 && last2 <= x)) {
                        while (true) {
                            int pixel = bitmap.getPixel(x, y);
                            // Each channel is cut to 8 levels and mapped to 0, 32 up to 224; for
                            // example, red 200 gives 200 x 8 / 256 = 6, then 192.
                            int r = ((Color.red(pixel) * 8) / 256) * 32;
                            int g = ((Color.green(pixel) * 8) / 256) * 32;
                            int b = ((Color.blue(pixel) * 8) / 256) * 32;
                            Integer valueOf = Integer.valueOf(Color.rgb(r, g, b));
                            Integer num = (Integer) colorCounts.get(valueOf);
                            colorCounts.put(valueOf, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
                            if (x == last2) {
                                break;
                            } else {
                                x += step4;
                            }
                        }
                    }
                    if (y == last) {
                        break;
                    } else {
                        y += step2;
                    }
                }
            }
            // Entries are ranked by SortOrderComparator(0), and the keys of the first needed
            // entries are appended after the swatches.
            Iterable topEntries = CollectionsKt.take(CollectionsKt.sortedWith(colorCounts.entrySet(), new SortOrderComparator(0)), needed);
            ArrayList topColors = new ArrayList(CollectionsKt.collectionSizeOrDefault(topEntries, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) topEntries) {
                topColors.add(Integer.valueOf(((Number) entry.getKey()).intValue()));
            }
            palColors.addAll(topColors);
        }
        // toSet keeps first-occurrence order, so duplicates between swatches and fill colours drop
        // out while swatches stay first. At most five colours are kept, and fewer when the image
        // lacks distinct colours.
        Iterable distinctColors = CollectionsKt.take(CollectionsKt.toList(CollectionsKt.toSet(palColors)), 5);
        ArrayList labColors = new ArrayList(CollectionsKt.collectionSizeOrDefault(distinctColors, 10));
        for (Number item : (Iterable<Number>) distinctColors) {
            // sRGB to CIE XYZ (D65) to CIE Lab; the matrix takes linear RGB, so the gamma is
            // removed first
            int rgb2 = item.intValue();
            float r2 = srgbToLinear(Color.red(rgb2) / 255.0f);
            float g2 = srgbToLinear(Color.green(rgb2) / 255.0f);
            float b2 = srgbToLinear(Color.blue(rgb2) / 255.0f);
            // X and Z are divided by the white point so that white maps to about 1; Y's white is
            // 1.
            float x2 = ((0.4124f * r2) + (0.3576f * g2) + (0.1805f * b2)) / 0.95047f;
            float z = ((0.0193f * r2) + (0.1192f * g2) + (0.9505f * b2)) / 1.08883f;
            float fx = labPivot(x2);
            float fy = labPivot(((0.2126f * r2) + (0.7152f * g2) + (0.0722f * b2)) / 1.0f);
            float fz = labPivot(z);
            // Pure white gives fx, fy and fz near 1, so L is about 100 and a and b are near 0;
            // black gives L 0.
            labColors.add(new LabColor((116.0f * fy) - 16.0f, 500.0f * (fx - fy), 200.0f * (fy - fz)));
        }
        return labColors;
    }

    /** Inverse of the sRGB transfer curve: 0.5 gives about 0.214. */
    public static float srgbToLinear(float c) {
        // Below 0.04045 the curve is a straight line, and above it follows a 2.4 power.
        return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4);
    }

    /**
     * Computes Lab's f(t): the cube root above 0.008856 and a linear piece below it. For example,
     * t = 0 gives 0.138, which makes L = 116 x 0.138 - 16 = 0 for black.
     */
    public static final float labPivot(float t) {
        if (t > 0.008856f) {
            return (float) Math.pow(t, 0.33333334f);
        }
        return (7.787f * t) + (0.13793103f);
    }

    /**
     * Colour, tone and composition metrics of a bitmap. Sampling is on 5 to 20 pixel grids, so a
     * bitmap scaled down to about 512 pixels gives the same scores much faster.
     */
    public ImageAnalysis analyze(Bitmap bitmap) {
        // The palette is built once, and its colours feed both the weights and colorfulness;
        // gaussianWeights reads only how many colours there are.
        ArrayList dominantColors = extractPalette(Palette.from(bitmap), bitmap);
        List colorWeights = gaussianWeights(dominantColors);
        float saturation = saturation(bitmap);
        float colorfulness = meanPairwiseDistance(dominantColors);
        float symmetry = symmetry(bitmap);
        float balance = horizontalBalance(bitmap);
        float ruleOfThirds = subjectEdgeContrast(bitmap);
        float edges = edgeDensity(bitmap);
        float brightness = brightness(bitmap);
        float contrast = luminanceContrast(bitmap);
        // The composition score is the plain mean of third-point edge contrast, left-right balance
        // and mirror symmetry.
        float compositionScore = (ruleOfThirds + balance + symmetry) / 3.0f;
        // For example, edges 0.5 and colorfulness 0.25 give 0.3 + 0.1 = 0.4.
        float complexity = RangesKt.coerceIn((edges * 0.6f) + (colorfulness * 0.4f), 0.0f, 1.0f);
        // Energy rises with vivid colour, strong tonal contrast and busy detail
        float energy = RangesKt.coerceIn((saturation * 0.4f) + (contrast * 0.35f) + (edges * 0.25f), 0.0f, 1.0f);
        // warmth is computed inline here as one more full pass over the bitmap.
        return new ImageAnalysis(dominantColors, colorWeights, saturation, colorfulness, compositionScore, symmetry, balance, complexity, warmth(bitmap), energy, brightness, contrast);
    }

    /** Composition metrics of a bitmap, with the brightness of its 3x3 regions row by row. */
    public CompositionAnalysis analyzeComposition(Bitmap bitmap) {
        float edges = edgeDensity(bitmap);
        // The 3x3 grid is computed once and shared by the brightness map and centerWeight.
        List regions = regionGrid(bitmap);
        ArrayList brightnessMap = new ArrayList(regions.size());
        for (Object region : regions) {
            brightnessMap.add(Float.valueOf(((RegionStats) region).brightness));
        }
        ArrayList palette = extractPalette(Palette.from(bitmap), bitmap);
        // Uses the same complexity blend as analyze, with the palette extracted again here.
        float complexity = RangesKt.coerceIn((edges * 0.6f) + (meanPairwiseDistance(palette) * 0.4f), 0.0f, 1.0f);
        return new CompositionAnalysis(symmetry(bitmap), subjectEdgeContrast(bitmap), centerWeight(regions), edges, complexity, luminanceContrast(bitmap), brightnessMap);
    }

    /**
     * Mean of (red - blue) over every 10th pixel, mapped to 0..1: 0.5 is neutral, above is warm
     * (red, orange, yellow) and below is cool (blue, cyan).
     */
    public static float warmth(Bitmap bitmap) {
        float sum = 0.0f;
        int total = 0;
        // Uses the same 10-pixel grid from 0 as the other samplers, written as plain for loops.
        for (int y = 0; y < bitmap.getHeight(); y += 10) {
            for (int x = 0; x < bitmap.getWidth(); x += 10) {
                int pixel = bitmap.getPixel(x, y);
                sum += (Color.red(pixel) - Color.blue(pixel)) / 255.0f;
                total++;
            }
        }
        if (total == 0) {
            return 0.5f;
        }
        // All-red samples average 1 and give 1, all-blue samples give 0, and grey gives 0.5.
        return RangesKt.coerceIn(0.5f + ((sum / total) / 2.0f), 0.0f, 1.0f);
    }

    /**
     * Brightness, luminance spread and edge count of each cell of a 3x3 grid, row by row, on a
     * 5-pixel grid. A cell too small to sample gets zeros.
     */
    public static List regionGrid(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ArrayList regions = new ArrayList(9);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Cell bounds use integer thirds: width 100 gives columns 0-33, 33-66 and 66-100,
                // so the last cell is one pixel wider.
                int x0 = (width * col) / 3;
                int x1 = (width * (col + 1)) / 3;
                int y0 = (height * row) / 3;
                int y1 = (height * (row + 1)) / 3;
                float sum = 0.0f;
                float sumSq = 0.0f;
                int count = 0;
                int edges = 0;
                for (int y = y0; y < y1; y += 5) {
                    for (int x = x0; x < x1; x += 5) {
                        int pixel = bitmap.getPixel(x, y);
                        float lum = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 765.0f;
                        sum += lum;
                        sumSq += lum * lum;
                        count++;
                        // Neighbours are taken only within the same cell. The right neighbour is
                        // tested first, and the else-if means a point adds at most one edge.
                        if (x + 5 < x1 && colorDistance(pixel, bitmap.getPixel(x + 5, y)) > 30.0f) {
                            edges++;
                        } else if (y + 5 < y1 && colorDistance(pixel, bitmap.getPixel(x, y + 5)) > 30.0f) {
                            edges++;
                        }
                    }
                }
                if (count == 0) {
                    regions.add(new RegionStats(0.0f, 0.0f, 0));
                } else {
                    float mean = sum / count;
                    // Computes the variance as the mean of squares minus the squared mean.
                    // Flooring it at 0 keeps sqrt defined when float rounding makes the difference
                    // slightly negative.
                    float variance = Math.max(0.0f, (sumSq / count) - (mean * mean));
                    regions.add(new RegionStats(mean, (float) Math.sqrt(variance), edges));
                }
            }
        }
        return regions;
    }

    /**
     * Share of the detail (edges) and tonal spread that sits in the centre cell, against the mean
     * of the eight outer cells: 0.5 when the centre is like the rest, near 1 for a centred
     * subject on a plain background.
     */
    public static float centerWeight(List regions) {
        // Expects the nine cells from regionGrid in row order, so index 4 is the centre; any other
        // size gives a neutral 0.5.
        if (regions.size() != 9) {
            return 0.5f;
        }
        RegionStats center = (RegionStats) regions.get(4);
        float outerEdges = 0.0f;
        float outerContrast = 0.0f;
        for (int i = 0; i < 9; i++) {
            if (i != 4) {
                RegionStats region = (RegionStats) regions.get(i);
                // Dividing each value by 8 gives the mean outer cell, so the centre is weighed
                // against one typical neighbour, not against all eight together.
                outerEdges += region.edgeCount / 8.0f;
                outerContrast += region.contrast / 8.0f;
            }
        }
        // For example, a centre with 10 edges against an outer mean of 2 gives 10 / 12, about
        // 0.83. When both are zero the share falls back to 0.5.
        float edgeShare = (center.edgeCount + outerEdges) > 0.0f ? center.edgeCount / (center.edgeCount + outerEdges) : 0.5f;
        float contrastShare = (center.contrast + outerContrast) > 0.0f ? center.contrast / (center.contrast + outerContrast) : 0.5f;
        return RangesKt.coerceIn((edgeShare + contrastShare) / 2.0f, 0.0f, 1.0f);
    }
}
