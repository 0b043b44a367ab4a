/*
 * Finishes the activity held by a DownloadProgress once an animation ends; the start, cancel and
 * repeat callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;

import android.app.Activity;

import app.core.misc.DownloadProgress;

public final class AnimatorEndListener implements Animator.AnimatorListener {
public final DownloadProgress owner;

    public AnimatorEndListener(DownloadProgress owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(final Animator p0) {

    }

    /**
     * owner.target must be an Activity or the cast throws ClassCastException; a cancelled
     * animation also reaches this method, since Android calls onAnimationEnd after
     * onAnimationCancel.
     */
    @Override
    public final void onAnimationEnd(final Animator p0) {
        ((Activity) owner.target).finish();
    }

    @Override
    public final void onAnimationRepeat(final Animator p0) {

    }
}
