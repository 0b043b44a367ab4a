/*
 * Immutable value holder for one composition result: six float scores plus a brightness map list.
 * All of them are set once by the constructor and exposed as public final fields. toString, equals
 * and hashCode are built field by field in declaration order, so two instances are equal only when
 * every score and the map match.
 */
package app.color;

import java.util.List;

/**
 * Composition analysis results
 */
public final class CompositionAnalysis {
    public final float symmetryScore;
    public final float ruleOfThirdsScore;
    public final float centerWeight;
    public final float edgeDensity;
    public final float complexity;
    public final float contrastDistribution;
    /**
     * Typed as Object but only ever assigned the constructor's List argument, which is stored by
     * reference without a copy; a null here makes hashCode and equals throw NullPointerException.
     */
    public final Object brightnessMap;

    public CompositionAnalysis(float symmetryScore, float ruleOfThirdsScore, float centerWeight, float edgeDensity, float complexity, float contrastDistribution, List brightnessMap) {
        this.symmetryScore = symmetryScore;
        this.ruleOfThirdsScore = ruleOfThirdsScore;
        this.centerWeight = centerWeight;
        this.edgeDensity = edgeDensity;
        this.complexity = complexity;
        this.contrastDistribution = contrastDistribution;
        this.brightnessMap = brightnessMap;
    }

    public final String toString() {
        return "CompositionAnalysis(symmetryScore=" + this.symmetryScore + ", ruleOfThirdsScore=" + this.ruleOfThirdsScore + ", centerWeight=" + this.centerWeight + ", edgeDensity=" + this.edgeDensity + ", complexity=" + this.complexity + ", contrastDistribution=" + this.contrastDistribution + ", brightnessMap=" + this.brightnessMap + ")";
    }

    public final int hashCode() {
        // Starts from symmetryScore's hash times 31, threads each later float through
        // DataClassHelper.hashFloat with 31, and adds the map's hash last.
        return this.brightnessMap.hashCode() + app.dispatch.DataClassHelper.hashFloat(this.contrastDistribution, app.dispatch.DataClassHelper.hashFloat(this.complexity, app.dispatch.DataClassHelper.hashFloat(this.edgeDensity, app.dispatch.DataClassHelper.hashFloat(this.centerWeight, app.dispatch.DataClassHelper.hashFloat(this.ruleOfThirdsScore, Float.hashCode(this.symmetryScore) * 31, 31), 31), 31), 31), 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositionAnalysis)) {
            return false;
        }
        CompositionAnalysis compositionAnalysis = (CompositionAnalysis) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.symmetryScore, compositionAnalysis.symmetryScore) == 0 && Float.compare(this.ruleOfThirdsScore, compositionAnalysis.ruleOfThirdsScore) == 0 && Float.compare(this.centerWeight, compositionAnalysis.centerWeight) == 0 && Float.compare(this.edgeDensity, compositionAnalysis.edgeDensity) == 0 && Float.compare(this.complexity, compositionAnalysis.complexity) == 0 && Float.compare(this.contrastDistribution, compositionAnalysis.contrastDistribution) == 0 && this.brightnessMap.equals(compositionAnalysis.brightnessMap);
    }
}
