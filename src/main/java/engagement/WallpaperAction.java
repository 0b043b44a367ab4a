/*
 * Three constants; HistoryContinuation and RankingContinuation each keep one across a suspension.
 */
package engagement;

public enum WallpaperAction {
    LIKE,
    DISLIKE,
    DOWNLOAD
}
