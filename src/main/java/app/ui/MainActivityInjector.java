package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ApplicationComponentImpl;
import app.di.SingletonComponentImpl;

import androidx.lifecycle.ViewModelProvider;

import engagement.EngagementRepository;

import settings.WallpaperSettings;

import app.settings.SettingsViewModel;

import dagger.hilt.internal.UnsafeCasts;

import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity;

/**
 * Injects the fields of {@link MainActivity} once its context is available.
 */
public final class MainActivityInjector implements OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityInjector(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final MainActivity activity = this.activity;

        // The flag makes injection run at most once per activity, even if the callback fires more
        // than once.
        if(!activity.initialized) {
            activity.initialized = true;
            // The component is cast to the entry point and then to the activity component
            // (SingletonComponentImpl) to reach the singleton providers. Any other component type
            // fails with ClassCastException.
            final MainActivityEntryPoint entryPoint = (MainActivityEntryPoint)activity.generatedComponent();
            final MainActivity mainActivityUnsafeCasted = UnsafeCasts.unsafeCast(activity);
            final ApplicationComponentImpl singletonComponent = ((SingletonComponentImpl) entryPoint).singletonComponent;
            // The view model comes from the activity's store, through the Hilt view model factory.
            mainActivityUnsafeCasted.settingsViewModel = new ViewModelProvider(activity).get(SettingsViewModel.class);
            mainActivityUnsafeCasted.wallpaperRepository = (EngagementRepository) singletonComponent.engagementRepositoryProvider.get();
            mainActivityUnsafeCasted.wallpaperSettings = (WallpaperSettings) singletonComponent.wallpaperSettingsProvider.get();
        }
    }
}
