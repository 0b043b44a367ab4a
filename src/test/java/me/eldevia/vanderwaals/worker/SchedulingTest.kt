/*
 * Calls LocalDataSource.schedule from the app component and checks the effects through
 * ShadowAlarmManager's scheduled alarms and WorkManager's unique work by name. With exact alarms
 * allowed, DAILY sets one alarm at nextTrigger and enqueues cache_cleanup. EVERY_UNLOCK clears
 * that alarm and enqueues the service-starter work, and NEVER leaves neither periodic work nor
 * alarms. Without exact alarms, an interval falls back to periodic work and returns a Failure
 * carrying INEXACT_WARNING. BootCompletedReceiver reschedules a stored daily time.
 */
package me.eldevia.vanderwaals.worker

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.worker.DefaultInstance
import app.worker.Failure
import app.worker.LocalDataSource
import app.worker.SyncInterval
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.receiver.BootCompletedReceiver
import me.eldevia.vanderwaals.appComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** LocalDataSource.schedule as the settings screen calls it, checked on AlarmManager and WorkManager. */
@RunWith(RobolectricTestRunner::class)
class SchedulingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scheduler = appComponent().localDataSource()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val work = WorkManager.getInstance(app)

    /**
     * Returns the states of all work under a unique name, or an empty list when none exists.
     */
    private fun states(name: String) = work.getWorkInfosForUniqueWork(name).get().map { it.state }

    @Test
    fun eachIntervalSchedulesItsAlarmOrWork() {
        // The shadow flag is global and must be set before schedule reads it.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val time = LocalTime.of(7, 30)
        // The three calls run in sequence on the same scheduler, so each later call also checks
        // what the earlier one left behind.
        assertEquals(DefaultInstance.INSTANCE, scheduler.schedule(SyncInterval.DAILY, time, "lock"))
        val alarm = alarms.scheduledAlarms.single()
        // The expected time is recomputed from the current clock with the same nextTrigger helper
        // schedule uses.
        assertEquals(LocalDataSource.nextTrigger(SyncInterval.DAILY, time, System.currentTimeMillis()), alarm.triggerAtMs)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("cache_cleanup"))

        assertEquals(DefaultInstance.INSTANCE, scheduler.schedule(SyncInterval.EVERY_UNLOCK, null, "home"))
        // Switching to EVERY_UNLOCK removes the daily alarm set above.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(1, states(LocalDataSource.SERVICE_STARTER_WORK).size)

        assertEquals(DefaultInstance.INSTANCE, scheduler.schedule(SyncInterval.NEVER, null, "home"))
        assertTrue(states(LocalDataSource.PERIODIC_WORK).isEmpty() && alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun withoutExactAlarmsItFallsBackToPeriodicWorkAndSaysSo() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val result = scheduler.schedule(SyncInterval.THREE_HOURS, null, "both")
        // The cast throws if schedule returns anything other than a Failure.
        assertEquals(LocalDataSource.INEXACT_WARNING, (result as Failure).message)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        val periodic = work.getWorkInfosForUniqueWork(LocalDataSource.PERIODIC_WORK).get().single()
        // 3 × 3,600,000 ms = 10,800,000 ms between runs.
        assertEquals(3 * 3600_000L, periodic.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun bootSchedulesTheStoredDailyTimeAgain() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val time = LocalTime.of(6, 45)
        // Stores the interval as the string "daily" with its time, which the receiver reads back.
        runBlocking { appComponent().settingsDataStore().saveChangeInterval("daily", time) }
        // onReceive is called directly, so the alarm is in place when it returns.
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(LocalDataSource.nextTrigger(SyncInterval.DAILY, time, System.currentTimeMillis()), alarm.triggerAtMs)
    }
}
