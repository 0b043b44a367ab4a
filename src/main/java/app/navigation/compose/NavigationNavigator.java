/*
 * Graph navigator registered under the name navigation. Its createDestination and createGraph each
 * return a new NavigationGraph bound to this navigator.
 */
package app.navigation.compose;

import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

@Navigator.Name("navigation")
public final class NavigationNavigator extends NavGraphNavigator {
   public NavigationNavigator(final NavigatorProvider provider) {
      super(provider);
   }

   @Override
   public final NavGraph createDestination() {
      return new NavigationGraph(this);
   }

   public final NavGraph createGraph() {
      return new NavigationGraph(this);
   }
}
