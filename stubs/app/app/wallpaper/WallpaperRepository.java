package app.wallpaper;

import app.page.Page;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the owner of the suspending loads whose frames are kept in this package: the
 * members those frames call. No class of the app implements it.
 */
public interface WallpaperRepository {
    Object loadMetadata(Continuation continuation);

    Object loadPage(Continuation continuation);

    Object loadNamedPage(Page page, Continuation continuation);

    Object loadPageResult(Continuation continuation);

    Object computeResult(String tag, String name, float[] values, Continuation continuation);
}
