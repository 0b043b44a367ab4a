package f4

import androidx.navigation.NavBackStackEntry

/** Stand-in for the back-stack entry's lifecycle holder (internal form, k.j) that app.wallpaper.ui.ContentLambda kind 1 adds NavHost's observer to. */
class EntryLifecycle {
    @JvmField val j = Registry()

    class Registry {
        fun a(observer: Any?): Unit = throw UnsupportedOperationException("stand-in")
    }
}

val NavBackStackEntry.k: EntryLifecycle get() = EntryLifecycle()
