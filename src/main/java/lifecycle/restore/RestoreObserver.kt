/*
 * Reacts to lifecycle events in one of four ways chosen by kind, acting on target. Kind 0 consumes
 * the saved restarter bundle on ON_CREATE, loads and constructs each listed AutoRecreated class,
 * then attaches saved state handles to the owner's view models. Kind 2 restores a
 * SavedStateHandlesProvider on ON_CREATE, and kind 1 throws for a non-empty adapter array. Any
 * other kind touches a MainActivity's view model store. Kinds other than 1 unregister themselves
 * on the first event they accept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package lifecycle.restore

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.GeneratedAdapter
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.savedstate.SavedStateRegistry.AutoRecreated
import androidx.savedstate.SavedStateRegistryOwner
import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity
import java.lang.reflect.Constructor

/**
 * Lifecycle observer whose reaction to an event is chosen by [kind] and acts on [target].
 */
internal class RestoreObserver(@JvmField val target: Any?, @JvmField val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val owner = target as SavedStateRegistryOwner
                // The check precedes removeObserver, so a wrong event throws and leaves the
                // observer registered.
                if (event != Lifecycle.Event.ON_CREATE) throw AssertionError("Next event must be ON_CREATE")
                source.lifecycle.removeObserver(this)
                val reg = owner.savedStateRegistry
                // The bundle is handed out only once; with nothing saved under this key there is
                // nothing to recreate.
                val bundle: Bundle = reg.consumeRestoredStateForKey("androidx.savedstate.Restarter") ?: return
                val classes: ArrayList<String>? = bundle.getStringArrayList("classes_to_restore")
                // A bundle lacking the list is an error rather than an empty restore.
                if (classes == null) {
                    throw IllegalStateException(
                        "SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\""
                    )
                }
                for (className: String in classes) {
                    val clazz: Class<out AutoRecreated>
                    try {
                        // Passing false loads the class without running its static initializers.
                        // asSubclass throws ClassCastException if the class is not a AutoRecreated.
                        clazz = Class.forName(className, false, RestoreObserver::class.java.classLoader)
                            .asSubclass(AutoRecreated::class.java)
                    } catch (e: ClassNotFoundException) {
                        // A missing class aborts the restore, leaving later classes in the list
                        // unprocessed.
                        throw RuntimeException("Class $className wasn't found", e)
                    }
                    val constructor: Constructor<out AutoRecreated>
                    try {
                        // Only a no-argument constructor is accepted; getDeclaredConstructor also
                        // finds a non-public one, which setAccessible below opens for newInstance.
                        constructor = clazz.getDeclaredConstructor()
                    } catch (e: NoSuchMethodException) {
                        throw IllegalStateException(
                            "Class " + clazz.simpleName + " must have " +
                                "default constructor in order to be automatically recreated", e
                        )
                    }
                    constructor.isAccessible = true
                    try {
                        // The returned instance is not stored or used afterwards.
                        constructor.newInstance()
                    } catch (e: Exception) {
                        throw RuntimeException("Failed to instantiate $className", e)
                    }
                    // This check runs inside the loop after construction, so the first class is
                    // instantiated before a non-ViewModelStoreOwner fails.
                    if (owner !is ViewModelStoreOwner) {
                        throw IllegalStateException(
                            "Internal error: OnRecreation should be registered" +
                                " only on components that implement ViewModelStoreOwner. " +
                                "Received owner: " + owner
                        )
                    }
                    val viewModelStore = owner.viewModelStore
                    val savedStateRegistry = owner.savedStateRegistry
                    // The keys are copied into a HashSet so the loop iterates over a snapshot.
                    val viewModelNames = HashSet(viewModelStore.keys())
                    for (key in viewModelNames) {
                        // Keys without a view model are skipped; each one found gets a saved state
                        // handle attached if needed, bound to the owner's lifecycle.
                        val vm = viewModelStore[key] as ViewModel? ?: continue
                        LegacySavedStateHandleController.attachHandleIfNeeded(vm, savedStateRegistry, owner.lifecycle)
                    }
                    // Example: a store holding two view models schedules OnRecreation for the next
                    // recreation; an empty store schedules nothing.
                    if (HashSet(viewModelStore.keys()).isNotEmpty()) {
                        savedStateRegistry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation::class.java)
                    }
                }
            }
            1 -> {
                HashMap<Any, Any>()
                val adapters = target as Array<GeneratedAdapter>
                // Calls on an adapter fail with a NullPointerException
                if (adapters.isNotEmpty()) {
                    adapters[0]
                    throw NullPointerException()
                }
                // Reached only with an empty array, since the first check throws otherwise.
                if (adapters.isNotEmpty()) {
                    adapters[0]
                    throw NullPointerException()
                }
            }
            2 -> {
                // Unlike kind 0, the failure names the event actually received.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw IllegalStateException("Next event must be ON_CREATE, it was $event")
                }
                // Removal comes first, so the provider restores at most once per registration.
                source.lifecycle.removeObserver(this)
                (target as SavedStateHandlesProvider).performRestore()
            }
            else -> {
                val activity = target as MainActivity
                // A store retained across a configuration change is reused. A fresh ViewModelStore
                // is created only when neither a stored nor a retained one exists (the store the
                // activity's viewModelStore getter ensures).
                activity.viewModelStore
                // Removal after the getter runs limits the store setup to the first event.
                activity.lifecycle.removeObserver(this)
            }
        }
    }
}
