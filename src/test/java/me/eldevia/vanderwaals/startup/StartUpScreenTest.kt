/*
 * Checks MainActivity's start-up root and its dialogs: the loading screen until the catalog sync
 * finishes, the exact alarm dialog, the live wallpaper conflict dialog, and the media permission
 * flow through to the app's system settings. Each test launches the activity, drives it through
 * clicks, calls or delivered permission results, and reads the visible texts of all windows.
 * Started intents are checked through Robolectric shadows, so only the requested action is
 * verified.
 */
package me.eldevia.vanderwaals.startup

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import app.initialization.InitializationViewModel
import androidx.work.WorkManager
import me.eldevia.vanderwaals.ScreenText
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.feature.wallpaper.data.InstanceWallpaperService
import me.eldevia.vanderwaals.launchMainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** MainActivity's start-up root: the loading screen, then the navigation; the permission and live-wallpaper dialogs. */
@RunWith(RobolectricTestRunner::class)
class StartUpScreenTest {
    /**
     * Every text in every window, used both for exact list-membership checks and as failure
     * messages.
     */
    private fun shown() = ScreenText.windows().flatMap { ScreenText.of(it) }

    @Test
    fun theLoadingScreenShowsUntilTheCatalogIsSyncedThenTheNavigation() {
        val server = MockWebServer()
        val entry = """{"id":"a","url":"u","source":"github","category":"c","colors":[],"brightness":1,"contrast":1,"embedding":${List(576) { 0.1 }},"resolution":"1x1"}"""
        // The manifest is delayed three seconds so the loading screen is still showing when the
        // first assertions run.
        server.enqueue(MockResponse().setBodyDelay(3, java.util.concurrent.TimeUnit.SECONDS)
            .setBody("""{"version":"2.0","last_updated":"d","model_version":"m","embedding_dim":576,"total_wallpapers":1,"wallpapers":[$entry]}"""))
        // The second queued response is an empty image list for the request made through the bing
        // URL.
        server.enqueue(MockResponse().setBody("""{"images":[]}"""))
        System.setProperty("vanderwaals.manifest.url", server.url("/main/").toString())
        System.setProperty("vanderwaals.bing.url", server.url("/").toString())
        val app = RuntimeEnvironment.getApplication() as Configuration.Provider
        // Initialized with the app's own configuration, since the app implements
        // Configuration.Provider.
        WorkManager.initialize(app as Context, app.workManagerConfiguration)
        val activity = launchMainActivity(onboarded = false, catalog = false)
        // Loading: the start-up screen shows the view model's status, not yet the navigation.
        val viewModel = ViewModelProvider(activity)[InitializationViewModel::class.java]
        // The current status message must appear as one of the visible texts.
        assertTrue(shown().toString(), viewModel.statusMessage.value in shown())
        assertFalse("Content Sources" in shown())
        // Synced: the navigation (a first start: the onboarding) replaces the loading screen.
        eventually { assertTrue(shown().toString(), "Content Sources" in shown()) }
        server.shutdown()
    }

    @Test
    fun theAlarmPermissionDialogOpensTheExactAlarmSettings() {
        val activity = launchMainActivity()
        // Exact alarms are reported as not allowed before the check runs, so the permission dialog
        // is shown.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        activity.checkExactAlarmPermission()
        eventually { assertTrue(shown().toString(), "Exact Alarm Permission" in shown()) }
        ScreenText.click("Grant Permission")
        // Granting must start the system's exact alarm request screen, and the dialog must close
        // afterwards.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
        eventually { assertFalse("Exact Alarm Permission" in shown()) }
    }

    @Test
    fun anActiveLiveWallpaperOpensTheConflictDialog() {
        val context = RuntimeEnvironment.getApplication()
        // The system API that sets a live wallpaper (hidden; Robolectric's shadow implements it).
        shadowOf(context).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager::class.java.getMethod("setWallpaperComponent", ComponentName::class.java)
            .invoke(WallpaperManager.getInstance(context), ComponentName(context, InstanceWallpaperService::class.java))
        launchMainActivity()
        eventually { assertTrue(shown().toString(), "Live Wallpaper Detected" in shown()) }
        assertTrue("Why this happens:" in shown())
        ScreenText.click("Check Again")
        // Checking again, with the live wallpaper still active, switches the dialog to the change
        // option and device details.
        eventually { assertTrue(shown().toString(), "Change Wallpaper" in shown() && "Your device:" in shown()) }
        ScreenText.click("Change Wallpaper")
        // Change Wallpaper starts a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(context).nextStartedActivity.action)
        ScreenText.click("Dismiss")
        eventually { assertFalse("Live Wallpaper Detected" in shown()) }
    }

    @Test
    fun browseAsksForThePermissionsAndMyWallpapersLeadsToTheAppSettingsOnceRefused() {
        val activity = launchMainActivity()
        ScreenText.click("Browse wallpapers")
        eventually { assertTrue(shown().toString(), "Stay Updated" in shown()) }
        ScreenText.click("Continue")
        // The last permission request made by the activity after Continue on the rationale screen.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in request.requestedPermissions)
        // Refused: the system now has a rationale to show.
        request.requestedPermissions.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // The denial is delivered straight to the activity's result callback, one DENIED per
        // requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        ScreenText.click("My wallpapers")
        eventually { assertTrue(shown().toString(), "Permission Denied" in shown()) }
        ScreenText.click("Open Settings")
        // Open Settings must start the app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
