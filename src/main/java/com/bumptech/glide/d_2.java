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

    /**
     * The app's navigation as the start-up root (app.ui.ScreenContent) shows it once the catalog is
     * ready: MainActivity's NavHost, started at main or at the onboarding.
     */
    public static void d(boolean setupCompleted, androidx.compose.ui.Modifier modifier, compose.node.Composer composer,
            int changed) {
        me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity.navigation(setupCompleted, composer);
    }

    /**
     * ScreenLambda kind 13's composable over two lists; which composable it is is not known from its
     * callers: a stand-in that draws nothing.
     */
    public static void c(List<?> first, java.util.Collection<?> second, compose.node.Composer composer, int changed) {
    }

    /** listOf(element). */
    public static <T> List<T> D(T element) {
        return Collections.singletonList(element);
    }

    /** listOf(elements). */
    @SafeVarargs
    public static <T> List<T> E(T... elements) {
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }

    /** arrayListOf. */
    public static <T> java.util.ArrayList<T> g(T[] elements) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(elements));
    }
}
