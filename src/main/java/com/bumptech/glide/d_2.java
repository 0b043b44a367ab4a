package com.bumptech.glide;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Static list helpers that the kept code calls under this name (Kotlin's listOf). Also the base
 * of ActivityHolder and ContentContract.
 */
public class d_2 {
    /** The upload icon (Filled.CloudUpload), built on first use by UploadPlaceholderContent. */
    public static androidx.compose.ui.graphics.vector.ImageVector e;

    /** listOf(element). */
    public static <T> List<T> D(T element) {
        return Collections.singletonList(element);
    }

    /** listOf(elements). */
    @SafeVarargs
    public static <T> List<T> E(T... elements) {
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }
}
