package app.navigation.compose;

import app.compose.composable.ComposableLambda;
import app.dialog.DialogProperties;
import app.navigation.core.Destination;
import app.navigation.core.FloatingDestination;

/**
 * Floating destination. Its dialog properties are fixed at construction, and its content is always
 * the shared placeholder.
 */
public final class DialogDestination extends Destination implements FloatingDestination {
   public final DialogProperties dialogProperties = new DialogProperties(7);
   public final ComposableLambda content;

   public DialogDestination(final DialogNavigator navigator) {
      super(navigator);
      this.content = ScreenContentHolder.content;
   }
}
