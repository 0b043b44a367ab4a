package app.navigation.compose;

import app.navigation.core.GraphDestination;
import app.navigation.core.Navigator;

/**
 * Graph destination that adds nothing beyond its navigator-bound base.
 */
public final class NavigationGraph extends GraphDestination {
   public NavigationGraph(final Navigator navigator) {
      super(navigator);
   }
}
