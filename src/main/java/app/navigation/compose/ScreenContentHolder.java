/*
 * Holds one shared composable lambda, created at class load from PlaceholderContent, which
 * DialogDestination takes as its content.
 */
package app.navigation.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenContentHolder {
   public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(
      -1092249270, false, PlaceholderContent.INSTANCE
   );
}
