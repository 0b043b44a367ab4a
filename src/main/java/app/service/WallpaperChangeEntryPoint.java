/*
 * A Hilt entry point with no members, installed in ServiceComponent and tied to
 * WallpaperChangeService as its originating class.
 */
package app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import me.eldevia.vanderwaals.service.WallpaperChangeService;

@InstallIn({ServiceComponent.class})
@OriginatingElement(
   topLevelClass = WallpaperChangeService.class
)
@GeneratedEntryPoint
public interface WallpaperChangeEntryPoint {
}
