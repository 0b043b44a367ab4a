/*
 * Four fixed harmony kinds; ordinal() runs from 0 (MONOCHROMATIC) to 3 (TRIADIC).
 */
package app.color;

public enum HarmonyType {
    MONOCHROMATIC,
    ANALOGOUS,
    COMPLEMENTARY,
    TRIADIC
}
