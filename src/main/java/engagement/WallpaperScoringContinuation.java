package engagement;

import java.util.ArrayList;

import me.eldevia.vanderwaals.data.entity.UserPreferences;
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;

import app.coroutine.Coroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import datastore.prefs.SettingsSnapshot;
import app.usecase.SelectNextWallpaperUseCase;

/**
 * Resume state for SelectNextWallpaperUseCase.scoreWallpaper, keeping two strings, a float array, the
 * settings snapshot, user preferences, a list and a WallpaperMetadata.
 */
public final class WallpaperScoringContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public float[] L$2;
    public SettingsSnapshot L$3;
    public UserPreferences L$4;
    public ArrayList L$5;
    public WallpaperMetadata L$6;
    public int label;
    public Object result;
    public final SelectNextWallpaperUseCase this$0;

    public WallpaperScoringContinuation(SelectNextWallpaperUseCase preferencesStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object scoreWallpaper = this.this$0.scoreWallpaper(
                null, null, null, this);
        // A suspension marker passes through; a finished result is wrapped in a new Result.
        return scoreWallpaper == CoroutineSingletons.COROUTINE_SUSPENDED ? scoreWallpaper : Coroutines.success(scoreWallpaper);
    }
}
