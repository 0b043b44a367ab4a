package me.eldevia.vanderwaals

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.data.storage.MetadataDao
import app.di.ApplicationComponentImpl
import app.initialization.InitializationViewModel
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import datastore.prefs.SettingsDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.RuntimeEnvironment
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The label of main's way on to the home screen ("settings"), which the tests start from. */
const val MAIN_SKIP = "Settings"

/**
 * Launches MainActivity; unless [onboarded] is false, the setup is stored as finished first (through
 * the app's SettingsDataStore, as the onboarding's last step does) and main is skipped to the home screen.
 * The start-up screen shows the navigation once the catalog holds a wallpaper: with [catalog] an empty
 * catalog gets one for the launch, removed once the app is ready.
 */
fun launchMainActivity(onboarded: Boolean = true, catalog: Boolean = true): MainActivity {
    if (onboarded) runBlocking { settingsStore().markSetupCompleted() }
    bindRoomInvalidation()
    val dao = ((RuntimeEnvironment.getApplication() as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl)
        .metadataDaoProvider.get() as MetadataDao
    val seeded = catalog && runBlocking {
        dao.getAll().isEmpty().also { empty ->
            if (empty) dao.insert(WallpaperMetadata("launch", "u", "t", "bing", "c", emptyList(), 1, 1, FloatArray(576), "1x1"))
        }
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    if (seeded) {
        eventually { assertTrue(ViewModelProvider(activity)[InitializationViewModel::class.java].isReady.value) }
        runBlocking { dao.deleteById("launch") }
    }
    if (onboarded && catalog) {
        eventually { assertTrue(MAIN_SKIP in ScreenText.of(activity.window.decorView)) }
        ScreenText.click(MAIN_SKIP, root = activity.window.decorView)
        // main's sheet also shows "Settings": wait until it has left.
        eventually { assertTrue("Change now" !in ScreenText.of(activity.window.decorView)) }
    }
    return activity
}

/**
 * Robolectric binds no service by itself, so Room's multi-instance invalidation service, which the
 * database binds, is created and handed over here, as Android would.
 */
@OptIn(androidx.room.ExperimentalRoomApi::class)
fun bindRoomInvalidation() {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, MultiInstanceInvalidationService::class.java)
    val binder = Robolectric.buildService(MultiInstanceInvalidationService::class.java, intent).create().get().onBind(intent)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, MultiInstanceInvalidationService::class.java), binder)
}

/** The app's settings store (DI id 24). */
fun settingsStore(): SettingsDataStore =
    ((RuntimeEnvironment.getApplication() as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl)
        .settingsDataStoreProvider.get() as SettingsDataStore

/** Runs the main looper until [check] holds (work on other threads, such as DataStore's, lands meanwhile), at most 5 s. */
fun <T> eventually(check: () -> T): T {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        try {
            return check()
        } catch (e: AssertionError) {
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(20)
        }
    }
}
