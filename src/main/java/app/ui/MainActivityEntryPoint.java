/*
 * Marks a Hilt entry point installed in the activity component for MainActivity; it has no methods
 * and serves as the cast type for the activity's generated component.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import me.eldevia.vanderwaals.feature.wallpaper.presentation.MainActivity;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivityEntryPoint{
}
