package app.core.lifecycle;

import app.activityresult.ActivityLaunchHandler;

/**
 * Stand-in for activity-compose's internal ActivityResultLauncherHolder: the launcher that
 * rememberLauncherForActivityResult registers, set once its effect runs (CleanupTask kind 0
 * unregisters it).
 */
public final class WallpaperTarget {
    public ActivityLaunchHandler launcher;
}
