/*
 * Reports whether the view model still has outstanding work. It returns true when its work holds
 * at least one download or at least one upload, and false when both are empty; both kinds compute
 * the same result.
 */
package app.history;

import foundation.MainViewModel;

import kotlin.jvm.functions.Function0;

public final class PendingWorkCheck implements Function0 {
    public final int kind;
    public final MainViewModel holder;

    public PendingWorkCheck(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.holder = mainViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.holder.work.downloads.size() > 0 || this.holder.work.uploads.size() > 0);
            default:
                return Boolean.valueOf(this.holder.work.downloads.size() > 0 || this.holder.work.uploads.size() > 0);
        }
    }
}
