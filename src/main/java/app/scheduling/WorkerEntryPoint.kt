package app.scheduling

import app.worker.LocalDataSource
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datastore.prefs.SettingsDataStore

/**
 * What the services reach in the singleton component (the component implements it):
 * the scheduler and the settings store.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WorkerEntryPoint {
    fun localDataSource(): LocalDataSource

    fun settingsDataStore(): SettingsDataStore
}
