package app.wallpaper.network;

/**
 * Прогресс скачивания, опубликованный через [progressFlow].
 *
 * @param bytesDownloaded Количество скачанных байт
 * @param totalBytes Общий размер файла
 * @param progress Доля скачанного
 * @param isDone true если скачивание завершено
 */
public final class DownloadProgress {
    public final long bytesDownloaded;
    public final long totalBytes;
    public final float progress;
    public final boolean isDone;

    public DownloadProgress(long bytesDownloaded, long totalBytes, float progress, boolean isDone) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.progress = progress;
        this.isDone = isDone;
    }

    /** The name that the start-up screen (ProgressCollector) reads the byte count under. */
    public final long getDownloadedBytes() {
        return bytesDownloaded;
    }

    /** Once the body is read to its end, the catalog is being processed. */
    public final boolean isProcessing() {
        return isDone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadProgress)) return false;
        DownloadProgress other = (DownloadProgress) o;
        if (this.bytesDownloaded != other.bytesDownloaded) return false;
        if (this.totalBytes != other.totalBytes) return false;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (Float.compare(this.progress, other.progress) != 0) return false;
        return this.isDone == other.isDone;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them; isDone is added last without a
        // further multiply.
        int hash = Long.hashCode(this.bytesDownloaded) * 31;
        hash = (hash + Long.hashCode(totalBytes)) * 31;
        hash = (hash + Float.hashCode(progress)) * 31;
        hash += Boolean.hashCode(this.isDone);
        return hash;
    }

    @Override
    public final String toString() {
        return "DownloadProgress(bytesDownloaded=" + bytesDownloaded
            + ", totalBytes=" + totalBytes
            + ", progress=" + progress
            + ", isDone=" + isDone + ")";
    }
}
