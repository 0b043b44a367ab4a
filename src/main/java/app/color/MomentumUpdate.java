/*
 * Turns one feedback signal into a new unit-length direction vector. computeStep moves
 * currentGamma toward gradient, or away from it when ascent is false, at rate lr and adds 0.3 of
 * previousStep as momentum. It then caps the step length at 0.5, adds the step and rescales the
 * sum to length 1. It returns the new vector and the capped step, and passing that step back as
 * previousStep carries the momentum forward.
 */
package app.color;

import kotlin.Pair;

public final class MomentumUpdate {
    public static Pair computeStep(float[] currentGamma, float[] gradient, float lr, float[] previousStep, boolean ascent) {
        float direction = ascent ? 1.0f : -1.0f;
        float[] step = new float[currentGamma.length];
        float[] unnormalized = new float[currentGamma.length];
        for (int i = 0; i < currentGamma.length; i++) {
            // A null or shorter previousStep contributes no momentum for the missing entries,
            // while gradient must be at least as long as currentGamma.
            float momentum = (previousStep == null || i < 0 || i >= previousStep.length) ? 0.0f : previousStep[i];
            float newStep = (((gradient[i] - currentGamma[i]) * direction) * lr) + (0.3f * momentum);
            step[i] = newStep;
        }
        float stepNorm = 0.0f;
        for (float v2 : step) {
            stepNorm += v2 * v2;
        }
        float norm = (float) Math.sqrt(stepNorm);
        // Limit the step length to 0.5
        if (!(norm <= 0.5f)) {
            float scale = 0.5f / norm;
            for (int i2 = 0; i2 < step.length; i2++) {
                step[i2] = step[i2] * scale;
            }
        }
        // The new gamma takes the capped step, so one feedback moves it by at most 0.5.
        for (int i = 0; i < currentGamma.length; i++) {
            unnormalized[i] = currentGamma[i] + step[i];
        }
        float sq2 = 0.0f;
        for (float v3 : unnormalized) {
            sq2 += v3 * v3;
        }
        // An all-zero sum is returned without scaling.
        if (sq2 != 0.0f) {
            float norm2 = (float) Math.sqrt(sq2);
            float[] normalized = new float[unnormalized.length];
            for (int i3 = 0; i3 < unnormalized.length; i3++) {
                normalized[i3] = unnormalized[i3] / norm2;
            }
            unnormalized = normalized;
        }
        return new Pair(unnormalized, step);
    }
}
