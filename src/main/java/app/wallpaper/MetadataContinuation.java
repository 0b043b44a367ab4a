/*
 * Suspension frame for WallpaperRepository.loadMetadata, keeping the metadata, label and result
 * across resumptions.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;

public final class MetadataContinuation extends ContinuationImpl {

    public WallpaperMetadata metadata;
    public int label;
    public final WallpaperRepository owner;
    public Object result;

    public MetadataContinuation(WallpaperRepository p_owner, ContinuationImpl completion) {
        super(completion);
        owner = p_owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit before the call lets loadMetadata continue from this frame rather
        // than begin a fresh one.
        label |= 0x80000000;
        return owner.loadMetadata(this);
    }
}
