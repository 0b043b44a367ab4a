/*
 * Immutable bundle of image-level results: a dominant colour list, a weight list and ten float
 * metrics, all fixed at construction and read through public final fields. equals and hashCode
 * cover every field, the lists first and then the floats in declaration order. The class can
 * therefore serve as a map key or in equality checks, as long as the lists it holds are not
 * changed afterwards.
 */
package app.color;

import java.util.ArrayList;
import java.util.List;

/**
 * Comprehensive image analysis results
 */
public final class ImageAnalysis {
    public final ArrayList dominantColors;
    /**
     * Declared as Object but set only from the constructor's List argument, so callers must cast
     * it to read it as a list.
     */
    public final Object colorWeights;
    public final float saturation;
    public final float colorfulness;
    public final float compositionScore;
    public final float symmetryScore;
    public final float visualBalance;
    public final float complexity;
    public final float warmth;
    public final float energy;
    public final float brightness;
    public final float contrast;



    /**
     * Both lists are kept by reference without copying, so later changes made through the caller's
     * list change this object's equals and hashCode results. A null list is accepted here but
     * makes hashCode and equals throw NullPointerException.
     */
    public ImageAnalysis(ArrayList dominantColors, List colorWeights, float saturation, float colorfulness, float compositionScore, float symmetryScore, float visualBalance, float complexity, float warmth, float energy, float brightness, float contrast) {
        this.dominantColors = dominantColors;
        this.colorWeights = colorWeights;
        this.saturation = saturation;
        this.colorfulness = colorfulness;
        this.compositionScore = compositionScore;
        this.symmetryScore = symmetryScore;
        this.visualBalance = visualBalance;
        this.complexity = complexity;
        this.warmth = warmth;
        this.energy = energy;
        this.brightness = brightness;
        this.contrast = contrast;
    }

    public final String toString() {
        return "ImageAnalysis(dominantColors=" + this.dominantColors + ", colorWeights=" + this.colorWeights + ", saturation=" + this.saturation + ", colorfulness=" + this.colorfulness + ", compositionScore=" + this.compositionScore + ", symmetryScore=" + this.symmetryScore + ", visualBalance=" + this.visualBalance + ", complexity=" + this.complexity + ", warmth=" + this.warmth + ", energy=" + this.energy + ", brightness=" + this.brightness + ", contrast=" + this.contrast + ")";
    }

    public final int hashCode() {
        // Seeds with dominantColors' hash times 31 plus colorWeights' hash, multiplies by 31, then
        // folds in each float from saturation to brightness through DataClassHelper.hashFloat and
        // adds contrast's hash last.
        return Float.hashCode(this.contrast) + app.dispatch.DataClassHelper.hashFloat(this.brightness, app.dispatch.DataClassHelper.hashFloat(this.energy, app.dispatch.DataClassHelper.hashFloat(this.warmth, app.dispatch.DataClassHelper.hashFloat(this.complexity, app.dispatch.DataClassHelper.hashFloat(this.visualBalance, app.dispatch.DataClassHelper.hashFloat(this.symmetryScore, app.dispatch.DataClassHelper.hashFloat(this.compositionScore, app.dispatch.DataClassHelper.hashFloat(this.colorfulness, app.dispatch.DataClassHelper.hashFloat(this.saturation, (this.colorWeights.hashCode() + (this.dominantColors.hashCode() * 31)) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageAnalysis)) {
            return false;
        }
        ImageAnalysis imageAnalysis = (ImageAnalysis) obj;
        // List equality is checked before the floats; each float uses Float.compare, so NaN
        // metrics still compare equal.
        return this.dominantColors.equals(imageAnalysis.dominantColors) && this.colorWeights.equals(imageAnalysis.colorWeights) && Float.compare(this.saturation, imageAnalysis.saturation) == 0 && Float.compare(this.colorfulness, imageAnalysis.colorfulness) == 0 && Float.compare(this.compositionScore, imageAnalysis.compositionScore) == 0 && Float.compare(this.symmetryScore, imageAnalysis.symmetryScore) == 0 && Float.compare(this.visualBalance, imageAnalysis.visualBalance) == 0 && Float.compare(this.complexity, imageAnalysis.complexity) == 0 && Float.compare(this.warmth, imageAnalysis.warmth) == 0 && Float.compare(this.energy, imageAnalysis.energy) == 0 && Float.compare(this.brightness, imageAnalysis.brightness) == 0 && Float.compare(this.contrast, imageAnalysis.contrast) == 0;
    }


}
