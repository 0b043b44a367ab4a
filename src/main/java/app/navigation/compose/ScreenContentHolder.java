package app.navigation.compose;

import app.compose.composable.ComposableLambda;

public abstract class ScreenContentHolder {
   /**
    * Shared composable around PlaceholderContent. Dialog destinations take their default content
    * from here.
    */
   public static final ComposableLambda content = new ComposableLambda(
      -1092249270, PlaceholderContent.INSTANCE, false
   );
}
