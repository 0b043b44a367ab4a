package engagement;

import java.util.List;

import me.eldevia.vanderwaals.data.entity.UserPreferences;
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;

import app.color.CompositionAnalysis;
import app.usecase.UpdatePreferencesUseCase;
import app.coroutine.Coroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for UpdatePreferencesUseCase.invoke, keeping two UserPreferences references, two
 * float arrays, two lists, a CompositionAnalysis and several numbers across suspensions.
 */
public final class RankingContinuation extends ContinuationImpl {
    public WallpaperMetadata L$0;
    public WallpaperAction L$1;
    public UserPreferences L$2;
    public float[] L$3;
    public float[] L$4;
    public List L$5;
    public List L$6;
    public UserPreferences L$7;
    public CompositionAnalysis L$8;
    public float F$0;
    public float F$1;
    public float F$2;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final UpdatePreferencesUseCase scorer;

    public RankingContinuation(UpdatePreferencesUseCase wallpaperRanker, ContinuationImpl continuation) {
        super(continuation);
        this.scorer = wallpaperRanker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object rankCandidates = this.scorer.invoke(
                null, null, 0.0F, this);
        // The suspension marker passes through unchanged; any other result is wrapped in a new
        // Result.
        return rankCandidates == CoroutineSingletons.COROUTINE_SUSPENDED ? rankCandidates : Coroutines.success(
                rankCandidates);
    }
}
