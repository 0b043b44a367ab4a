package app.navigation.compose;

import app.navigation.core.Destination;
import app.navigation.core.GraphDestination;
import app.navigation.core.Navigator;
import app.navigation.core.NavigatorName;
import app.navigation.core.NavigatorProvider;

/**
 * Registered under the navigator name "navigation".
 */
@NavigatorName("navigation")
public final class NavigationNavigator extends Navigator {
   public NavigationNavigator(final NavigatorProvider provider) {
      super(provider);
   }

   /**
    * Both factories return a new NavigationGraph bound to this navigator, so even plain
    * destinations are graphs.
    */
   @Override
   public final Destination createDestination() {
      return new NavigationGraph(this);
   }

   @Override
   public final GraphDestination createGraph() {
      return new NavigationGraph(this);
   }
}
