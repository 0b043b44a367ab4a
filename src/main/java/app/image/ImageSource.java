package app.image;

/**
 * Источник загруженного изображения.
 */
public enum ImageSource {
    /** Из памяти */
    MEMORY,
    /** С диска */
    DISK,
    /** Из сети */
    NETWORK,
    /** Неизвестно */
    UNKNOWN
}
