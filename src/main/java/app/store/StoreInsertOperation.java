/*
 * SizedCache subclass mapping WallpaperTarget keys to SuccessCallback values. Each entry's size is
 * the value's size field, and removal forwards the old entry to the owner's database.
 */
package app.store;

import androidx.room.x_2;

import n0.ViewModelDependencies;
import p.SizedCache;

public final class StoreInsertOperation extends SizedCache {
    public final ViewModelDependencies owner;


    public StoreInsertOperation(int maxSize, ViewModelDependencies viewModelDependencies) {
        super(maxSize);
        this.owner = viewModelDependencies;
    }

    /**
     * Only oldValue is used and newValue is ignored; key and value must have the expected types or
     * the casts throw ClassCastException.
     */
    @Override // p.SizedCache
    public final void onEntryRemoved(
            Object key,
            Object oldValue,
            Object newValue
    ) {
        ((x_2) this.owner.database).g( (WallpaperTarget) key, ((SuccessCallback) oldValue).value, ((SuccessCallback) oldValue).details, ((SuccessCallback) oldValue).size);
    }

    @Override // p.SizedCache
    public final int sizeOf(
            Object key,
            Object value
    ) {
        return ((SuccessCallback) value).size;
    }
}
