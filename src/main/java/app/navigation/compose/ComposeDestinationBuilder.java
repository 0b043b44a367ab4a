package app.navigation.compose;

import app.compose.composable.ComposableLambda;
import app.navigation.core.Destination;
import app.navigation.core.RouteDestination;

public final class ComposeDestinationBuilder extends RouteDestination {
   public final ComposeNavigator navigator;
   public final ComposableLambda content;

   public ComposeDestinationBuilder(final ComposeNavigator navigator, final String route, final ComposableLambda content) {
      super(navigator, route);
      this.navigator = navigator;
      this.content = content;
   }

   /**
    * Narrows the base result. Throws ClassCastException if the base ever creates a different
    * destination type.
    */
   @Override
   public final Destination createDestination() {
      return (ComposeDestination)super.createDestination();
   }

   /**
    * Each call creates a new ComposeDestination from the navigator and content. The route is
    * handed only to the base constructor.
    */
   @Override
   public final Destination build() {
      return new ComposeDestination(this.navigator, this.content);
   }
}
