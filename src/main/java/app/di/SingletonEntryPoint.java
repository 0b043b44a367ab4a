/*
 * An entry point with no accessor methods, installed in the singleton component and tied to
 * VanderwaalsApplication by @OriginatingElement.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import me.eldevia.vanderwaals.VanderwaalsApplication;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
  topLevelClass = VanderwaalsApplication.class
)
public interface SingletonEntryPoint {
}
