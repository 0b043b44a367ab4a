package app.ui;

import app.activity.HostActivity;

import app.callbacks.ContextCallback;

import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;

import app.preferences.WallpaperSettings;

import app.repository.WallpaperRepository;

import app.settings.SettingsViewModel;

import dagger.hilt.internal.UnsafeCasts;

import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity;

/**
 * Injects the fields of {@link MainActivity} once its context is available.
 */
public final class MainActivityInjector implements ContextCallback {
    public final MainActivity activity;

    public MainActivityInjector(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final HostActivity host) {
        final MainActivity activity = this.activity;

        // The flag makes injection run at most once per activity, even if the callback fires more
        // than once.
        if(!activity.initialized) {
            activity.initialized = true;
            // The component is cast to the entry point and then to ActivityComponentImpl to reach
            // the singleton providers. Any other component type fails with ClassCastException.
            final MainActivityEntryPoint entryPoint = (MainActivityEntryPoint)activity.generatedComponent();
            final MainActivity mainActivityUnsafeCasted = UnsafeCasts.unsafeCast(activity);
            final SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
            mainActivityUnsafeCasted.settingsViewModel = (SettingsViewModel) singletonComponent.settingsViewModelProvider.get();
            mainActivityUnsafeCasted.wallpaperRepository = (WallpaperRepository) singletonComponent.wallpaperRepositoryProvider.get();
            mainActivityUnsafeCasted.wallpaperSettings = (WallpaperSettings) singletonComponent.wallpaperSettingsProvider.get();
        }
    }
}
