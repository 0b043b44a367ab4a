/*
 * Builder for ComposeDestination: it keeps the navigator and content so that
 * instantiateDestination can create the destination, and build narrows the base result to that
 * type.
 */
package app.navigation.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.compose.ComposeNavigator;

public final class ComposeDestinationBuilder extends NavDestinationBuilder {
   public final ComposeNavigator navigator;
   public final ComposableLambda content;

   public ComposeDestinationBuilder(final ComposeNavigator navigator, final String route, final ComposableLambda content) {
      super(navigator, route);
      this.navigator = navigator;
      this.content = content;
   }

   @Override
   public final NavDestination build() {
      // The cast throws ClassCastException if the base builder returns any other destination type.
      return (ComposeDestination)super.build();
   }

   @Override
   public final NavDestination instantiateDestination() {
      return new ComposeDestination(this.navigator, this.content);
   }
}
