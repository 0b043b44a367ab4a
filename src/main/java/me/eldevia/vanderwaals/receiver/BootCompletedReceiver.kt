/*
 * Restores scheduling after a boot or an app update. For a handled action, onReceive gets the
 * settings store and LocalDataSource through a Hilt entry point and reads the current settings
 * once. It maps the stored interval code to a sync interval and asks LocalDataSource to schedule
 * it with the stored daily time (or the default) and target. Any other action returns at once.
 */
package me.eldevia.vanderwaals.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.worker.LocalDataSource
import app.worker.syncIntervalForCode
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import datastore.prefs.SettingsDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Alarms and the unlock monitor do not survive a reboot: after boot (or an app update) the stored
 * interval, daily time and target are scheduled again.
 */
class BootCompletedReceiver : BroadcastReceiver() {

    /**
     * This receiver is not injected, so its dependencies are pulled from the singleton component
     * through this interface.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BootEntryPoint {
        fun localDataSource(): LocalDataSource

        fun settingsDataStore(): SettingsDataStore
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action !in HANDLED_ACTIONS) return
        val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, BootEntryPoint::class.java)
        // One DataStore read: short enough to do before onReceive returns.
        val settings = runBlocking(Dispatchers.IO) { entryPoint.settingsDataStore().settingsFlow.first() }
        // The stored value is a code; syncIntervalForCode turns it into the interval that schedule
        // expects.
        val interval = syncIntervalForCode(settings.changeInterval)
        val result = entryPoint.localDataSource().schedule(
            interval,
            settings.dailyTime ?: LocalDataSource.DEFAULT_DAILY_TIME,
            settings.applyTo,
        )
        // The schedule result is only logged; nothing here retries when scheduling fails.
        Log.d(TAG, "Rescheduled ${settings.changeInterval} after ${intent.action}: $result")
    }

    companion object {
        private const val TAG = "BootCompletedReceiver"
        private val HANDLED_ACTIONS = setOf(
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            "android.intent.action.QUICKBOOT_POWERON",
        )
    }
}
