package engagement;

import java.io.Serializable;
import java.util.List;

import analysis.ImageAnalysisResult;
import e7.k_2;
import app.coroutine.a_2;
import k7.c_2;

/**
 * Resume state for DownloadProgress.analyze, keeping its float array, analysis result, lists,
 * string and three ints across a suspension.
 */
public final class MetadataContinuation extends c_2 {
    public float[] L$0;
    public ImageAnalysisResult L$1;
    public List L$2;
    public String L$3;
    public List L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final DownloadProgress this$0;

    public MetadataContinuation(DownloadProgress downloadProgress, c_2 continuation) {
        super(continuation);
        this.this$0 = downloadProgress;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function.
        this.label |= Integer.MIN_VALUE;
        Serializable namespace = this.this$0.analyze(null, 0, null, 0, 0, this);
        // A suspension marker is returned as is; a finished value is wrapped in a new k_2.
        return namespace == a_2.COROUTINE_SUSPENDED ? namespace : new k_2(
                namespace);
    }
}
