package app.worker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import me.eldevia.vanderwaals.worker.WallpaperAlarmReceiver;

/**
 * Hilt entry point for WallpaperAlarmReceiver in the singleton component: the scheduler that sets
 * the next alarm.
 */
@InstallIn({SingletonComponent.class})
@OriginatingElement(
   topLevelClass = WallpaperAlarmReceiver.class
)
@GeneratedEntryPoint
public interface AlarmReceiverEntryPoint {
   LocalDataSource localDataSource();
}
