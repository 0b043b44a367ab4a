package me.eldevia.vanderwaals

import android.graphics.Bitmap
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.ApplicationComponentImpl
import java.io.ByteArrayOutputStream
import me.eldevia.vanderwaals.data.VanderwaalsDatabase
import org.robolectric.RuntimeEnvironment

/**
 * The application's singleton component, as the app builds it on first use; WorkManager runs
 * synchronously with the application's worker factory.
 */
fun appComponent(): ApplicationComponentImpl {
    bindRoomInvalidation()
    val app = RuntimeEnvironment.getApplication() as VanderwaalsApplication
    val factory = app.workManagerConfiguration.workerFactory
    WorkManagerTestInitHelper.initializeTestWorkManager(
        app, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build(),
    )
    return app.generatedComponent() as ApplicationComponentImpl
}

val ApplicationComponentImpl.db get() = databaseProvider.get() as VanderwaalsDatabase

/** A [w]x[h] JPEG of one colour (graphics mode NATIVE). */
fun jpeg(color: Int, w: Int = 60, h: Int = 40): ByteArray {
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
}
