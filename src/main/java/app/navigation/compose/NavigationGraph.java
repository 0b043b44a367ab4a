/*
 * Navigation graph type bound to the navigator it is built with; it adds nothing to NavGraph.
 */
package app.navigation.compose;

import androidx.navigation.NavGraph;
import androidx.navigation.Navigator;

public final class NavigationGraph extends NavGraph {
   public NavigationGraph(final Navigator navigator) {
      super(navigator);
   }
}
