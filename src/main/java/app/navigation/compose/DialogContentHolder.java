package app.navigation.compose;

import app.compose.composable.ComposableLambda;

public abstract class DialogContentHolder {
   /**
    * A single shared composable wrapping the no-op content, created once when the class loads.
    */
   public static final ComposableLambda content = new ComposableLambda(
      127448943, NoOpContent.INSTANCE, false
   );
}
