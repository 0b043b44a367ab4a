package me.eldevia.vanderwaals

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.RuntimeEnvironment
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Launches MainActivity as Android would. Robolectric binds no service by itself, so Room's
 * multi-instance invalidation service, which the database binds, is created and handed over here.
 */
fun launchMainActivity(): MainActivity {
    bindRoomInvalidation()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

@OptIn(androidx.room.ExperimentalRoomApi::class)
fun bindRoomInvalidation() {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, MultiInstanceInvalidationService::class.java)
    val binder = Robolectric.buildService(MultiInstanceInvalidationService::class.java, intent).create().get().onBind(intent)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, MultiInstanceInvalidationService::class.java), binder)
}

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
