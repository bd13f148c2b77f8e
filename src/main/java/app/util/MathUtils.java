/*
 * Interpolates linearly between floats or ints, and approximates a float cube root with a
 * bit-pattern estimate refined by Newton steps.
 */
package app.util;

public abstract class MathUtils {
    public static final float lerp(float a, float b, float pct) {
        return (1 - pct) * a + pct * b;
    }

    public static final int lerpInt(int a, int b, float pct) {
        // Rounds the scaled difference: a=10, b=20, pct=0.25 gives 10 + round(2.5) = 13. A pct
        // outside 0 to 1 extrapolates.
        return a + ((int) Math.round(((double) (b - a)) * pct));
    }

    public static final float cubeRoot(float v) {
        // Initial estimate from the float's bit pattern, then two Newton steps
        float estimate = Float.intBitsToFloat(
                (int) ((Float.floatToRawIntBits(v) & 0x1ffffffffL) / 3) + 709952852
        );

        // Each step computes x − (x − v/x²)/3, the Newton update for x³ = v.
        float refined = estimate - (estimate - v / (estimate * estimate)) * 0.33333334F;
        return refined - (refined - v / (refined * refined)) * 0.33333334F;
    }
}
