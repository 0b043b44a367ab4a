package app.navigation.compose;

import app.compose.composable.ComposableLambda;
import app.compose.lambda.QuadFunction;
import app.navigation.core.Destination;

/**
 * Destination whose screen is the given composable, stored as passed in.
 */
public final class ComposeDestination extends Destination {
   public final QuadFunction content;

   public ComposeDestination(final ComposeNavigator navigator, final ComposableLambda content) {
      super(navigator);
      this.content = content;
   }
}
