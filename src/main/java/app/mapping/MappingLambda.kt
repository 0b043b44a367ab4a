/*
 * Produces the icons and texts of the permission dialogs as function objects chosen by index. On
 * each call, invoke takes a composer and change flags, and either emits the single icon or Text
 * for its index or skips the whole group.
 */
package app.mapping

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Notifications
import compose.node.Composer
import material.TextKt
import material.IconKt

/**
 * The icons, titles and texts of the start-up permission dialogs (app.ui.WallpaperScreens), by
 * index: 16-18 the notifications dialog, 19-20 the photo access dialog, 21-22 the denied-permission
 * dialog, 23-25 the exact-alarm dialog.
 */
class MappingLambda(val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // When the composer says the body need not run, skipToGroupEnd keeps the composer's group
        // position in step instead of emitting anything.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Indices 16 to 24 each have their own branch; any other index, 25 included, falls to
            // the exact-alarm explanation.
            when (index) {
                16 -> IconKt.Icon(Icons.Filled.Notifications, null, null, 0L, composer, 48, 12)
                17 -> text("Stay Updated", composer)
                18 -> text(
                    "Vanderwaals can notify you when it changes your wallpaper and while it downloads your daily " +
                        "playlist. Continue to allow notifications.", composer,
                )
                19 -> text("Permission Required", composer)
                20 -> text(
                    "Vanderwaals needs access to your photos to set and save wallpapers. Grant the permission to " +
                        "continue.", composer,
                )
                21 -> text("Permission Denied", composer)
                22 -> text(
                    "The permission was denied. You can still grant it from the app's settings page, under " +
                        "Permissions.", composer,
                )
                23 -> IconKt.Icon(Icons.Filled.Alarm, null, null, 0L, composer, 48, 12)
                24 -> text("Exact Alarm Permission", composer)
                else -> text(
                    "To change your wallpaper at the exact time you choose, Vanderwaals needs permission to " +
                        "schedule exact alarms. Without it, the system may delay the changes.", composer,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        // invoke is typed to return Any?, so Unit is returned explicitly.
        return Unit
    }

    /**
     * Only the string and the composer vary; every other argument is fixed for all the dialog
     * texts.
     */
    private fun text(value: String, composer: Composer) =
        TextKt.Text(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
}
