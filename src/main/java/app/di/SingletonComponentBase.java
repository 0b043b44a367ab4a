/*
 * Declares the application-wide Hilt component, the root from which activity-retained and service
 * components are built. Its extra entry-point interfaces let the boot receiver, the workers, the
 * service starter worker and the alarm receiver fetch singleton bindings directly from it.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import me.eldevia.vanderwaals.receiver.BootCompletedReceiver;
import me.eldevia.vanderwaals.worker.ServiceStarterWorker;

import app.scheduling.WorkerEntryPoint;

import app.worker.AlarmReceiverEntryPoint;

/**
 * Adding another entry point for a class outside the graph means adding its interface to this
 * list.
 */
public abstract class SingletonComponentBase implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, SingletonEntryPoint, BootCompletedReceiver.BootEntryPoint, WorkerEntryPoint, ServiceStarterWorker.StarterEntryPoint, AlarmReceiverEntryPoint {
}
