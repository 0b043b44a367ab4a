package me.eldevia.vanderwaals

import android.app.Application
import androidx.work.Configuration
import app.di.ApplicationComponentImpl
import app.scheduling.VanderwaalsWorkerFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application: it creates the kept singleton component (app.di.ApplicationComponentImpl) on
 * first use and hands it out the way Hilt's generated application does, so that entry points,
 * activities and view models find it; WorkManager builds the workers through the component's
 * worker factories.
 */
class VanderwaalsApplication : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    private val componentManager = ApplicationComponentManager {
        ApplicationComponentImpl(ApplicationContextModule(this))
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val workManagerConfiguration: Configuration
        get() {
            val component = generatedComponent() as ApplicationComponentImpl
            val factory = VanderwaalsWorkerFactory.of(
                component.provider0, component.provider16, component.provider25,
                component.provider28, component.provider31,
            )
            return Configuration.Builder().setWorkerFactory(factory).build()
        }
}
