package image.codec;

/** Describes the color format to prefer when decoding images. */
public enum DecodeFormat {
    PREFER_ARGB_8888,

    PREFER_RGB_565;

    /**
     * DEFAULT is PREFER_ARGB_8888; every reader of DEFAULT follows this choice.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
