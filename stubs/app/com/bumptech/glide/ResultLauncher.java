package com.bumptech.glide;

/**
 * Stand-in for androidx.activity's ActivityResultLauncher as the base of the decompiled copy of
 * ActivityResultRegistry's launcher (app.activityresult.ActivityLaunchHandler), which keeps only
 * its own launch(input); no member of the base is called.
 */
public abstract class ResultLauncher {
}
