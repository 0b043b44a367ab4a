package engagement;

import java.io.Serializable;
import java.util.List;

import app.color.ImageAnalysis;
import app.coroutine.Coroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for DownloadProgress.analyze, keeping its float array, analysis result, lists,
 * string and three ints across a suspension.
 */
public final class MetadataContinuation extends ContinuationImpl {
    public float[] L$0;
    public ImageAnalysis L$1;
    public List L$2;
    public String L$3;
    public List L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final DownloadProgress this$0;

    public MetadataContinuation(DownloadProgress downloadProgress, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = downloadProgress;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        Serializable namespace = this.this$0.analyze(null, 0, null, 0, 0, this);
        // A suspension marker is returned as is; a finished value is wrapped in a new Result.
        return namespace == CoroutineSingletons.COROUTINE_SUSPENDED ? namespace : Coroutines.success(
                namespace);
    }
}
