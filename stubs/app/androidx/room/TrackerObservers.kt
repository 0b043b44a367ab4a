package androidx.room

import java.util.concurrent.locks.ReentrantLock

/**
 * Stand-in for Room's InvalidationTracker observer map (private) that the multi-instance client
 * (t_2.b) notifies: e = its lock, d = the observers' wrappers.
 */
class TrackerObservers(
    val e: ReentrantLock = ReentrantLock(),
    val d: MutableMap<InvalidationTracker.Observer, TrackedObserver> = LinkedHashMap(),
)

/** Stand-in for Room's ObserverWrapper (internal; under its own name, so that Room's class stays): a = the observer, c = its table names, d = the single-table set. */
class TrackedObserver(
    val a: InvalidationTracker.Observer,
    val c: Array<String>,
    val d: Set<String>,
)
