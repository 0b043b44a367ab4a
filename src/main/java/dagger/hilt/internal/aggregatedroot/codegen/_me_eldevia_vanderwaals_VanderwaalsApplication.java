/*
 * Marker class read by Hilt's aggregation step. Its annotation records that the application class
 * named there is the root annotated with HiltAndroidApp, and that its component is
 * SingletonComponent. The class itself has no members.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(originatingRoot = "me.eldevia.vanderwaals.VanderwaalsApplication", originatingRootPackage = "me.eldevia.vanderwaals", originatingRootSimpleNames = "VanderwaalsApplication", root = "me.eldevia.vanderwaals.VanderwaalsApplication", rootAnnotation = HiltAndroidApp.class, rootComponentPackage = "dagger.hilt.components", rootComponentSimpleNames = "SingletonComponent", rootPackage = "me.eldevia.vanderwaals", rootSimpleNames = "VanderwaalsApplication")
public class _me_eldevia_vanderwaals_VanderwaalsApplication {
}
