/*
 * Four constants with ordinals 0 to 3, running from HIGH to MINIMAL; SessionContinuation keeps one
 * across a suspension.
 */
package engagement;

public enum WallpaperQuality {
    HIGH,
    MEDIUM,
    LOW,
    MINIMAL
}
