/*
 * Changes the wallpaper interval through the settings screen and checks the stored value, the
 * scheduled work and the selection after a relaunch. Instead of shared screen helpers it walks
 * Compose semantics trees directly: it collects the roots from the activity window and every
 * showing dialog, flattens them, and finds nodes by their own text. Clicks invoke the nearest
 * clickable ancestor's OnClick action and then advance the main looper, and waitFor repeats looper
 * advances and real sleeps until a condition holds.
 */
package me.eldevia.vanderwaals.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.worker.LocalDataSource
import datastore.prefs.SettingsDataStore
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.launchMainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Through the running app: Settings → "Every hour" is stored, asks for exact alarms, and after
 * "Not now" is scheduled as inexact periodic work; a new activity shows it selected again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsScreenTest {
    /**
     * The same application instance the launched activity runs in, so the DataStore and
     * WorkManager reads see the app's state.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun changedIntervalIsStoredReschedulesAndShowsAgain() {
        var activity = launchMainActivity()
        click(activity, "Settings")
        waitFor { "Change Interval" in texts(activity) }

        click(activity, "Every hour")
        // Choosing hourly first asks for the exact alarm permission.
        waitFor { "Alarm permission required" in texts(activity) }
        click(activity, "Not now")
        var warned = false
        // Keeps polling until the inexact warning has been seen, hourly is stored and the unique
        // periodic work is enqueued.
        waitFor {
            // Latched, so a warning that has already disappeared still counts once seen.
            warned = warned || texts(activity).any { "inexact" in it }
            warned && stored() == "hourly" && periodicWork().any { it.state == WorkInfo.State.ENQUEUED }
        }

        activity.finish()
        activity = launchMainActivity()
        click(activity, "Settings")
        waitFor { selected(activity, "Every hour") }
        // Only one interval may be selected; Daily must be off while hourly is on.
        assertTrue(!selected(activity, "Daily"))
    }

    /**
     * Builds a separate SettingsDataStore over the app context and reads the first stored
     * changeInterval.
     */
    private fun stored() = runBlocking { SettingsDataStore(app).settingsFlow.first().changeInterval }

    /**
     * Looks up work by the app's unique periodic work name, so only that schedule is checked.
     */
    private fun periodicWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(LocalDataSource.PERIODIC_WORK).get()

    /**
     * Dialogs have their own windows, so their decor views are searched along with the activity's.
     */
    private fun roots(activity: Activity): List<SemanticsNode> {
        val views = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return views.flatMap { composeRoots(it) }
    }

    /**
     * Depth-first search of the view tree; each Compose host contributes its unmerged semantics
     * root, and other leaf views contribute nothing.
     */
    private fun composeRoots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order flattening: a node comes before its descendants, so the first match in find is the
     * topmost in tree order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * A node's own Text segments, empty when it has no Text property; list membership elsewhere
     * therefore needs an exact segment match, not a substring.
     */
    private fun ownText(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: Activity) = roots(activity).flatMap { all(it) }.flatMap { ownText(it) }

    /** The first node showing [text], walked up to the nearest node with [accept]. */
    private fun find(activity: Activity, text: String, accept: (SemanticsNode) -> Boolean): SemanticsNode? {
        // Text nodes are often not clickable or selectable themselves, so the search climbs
        // parents until accept holds or the root is passed.
        var node = roots(activity).flatMap { all(it) }.firstOrNull { text in ownText(it) }
        while (node != null && !accept(node)) node = node.parent
        return node
    }

    private fun click(activity: Activity, text: String) {
        // The nearest ancestor with an OnClick action, for example the row around an option's
        // label.
        val node = find(activity, text) { SemanticsActions.OnClick in it.config }
        checkNotNull(node) { "nothing clickable shows \"$text\": ${texts(activity)}" }
        // Invokes the action directly rather than dispatching a touch, then runs the main looper
        // so the resulting state changes are processed.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun selected(activity: Activity, text: String) =
        find(activity, text) { SemanticsProperties.Selected in it.config }?.config?.get(SemanticsProperties.Selected) == true

    /**
     * Runs main-looper tasks due within the next 50 ms of looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(condition: () -> Boolean) {
        // At most 200 rounds of a looper advance and a 50 ms real sleep, roughly ten seconds of
        // real time.
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }
}
