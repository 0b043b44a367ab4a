package app.media;

/** Stand-in for the thumbnail query (Glide's package-private ThumbnailQuery) a MediaQuery carries. */
public interface HistoryItem {
}
