package app.layout;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/** Stand-in for Compose foundation's internal InsetsListener: applies window insets and follows attachment. */
public abstract class InsetsListener implements OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
}
