package androidx.room

import java.util.concurrent.locks.ReentrantLock

/**
 * Stand-in for Room's InvalidationTracker observer map (private) that the multi-instance client
 * (t_2.b) notifies: e = its lock, d = the observers' wrappers.
 */
class TrackerObservers(
    val e: ReentrantLock = ReentrantLock(),
    val d: MutableMap<InvalidationTracker.Observer, TrackerObserver> = LinkedHashMap(),
)

/** Stand-in for Room's ObserverWrapper (internal; not under its name, which would hide the real class): a = the observer, c = its table names, d = the single-table set. */
class TrackerObserver(
    val a: InvalidationTracker.Observer,
    val c: Array<String>,
    val d: Set<String>,
)
