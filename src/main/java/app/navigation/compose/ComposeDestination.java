/*
 * Navigation destination that holds the composable content to show for it; the content is stored
 * under the four-argument function type.
 */
package app.navigation.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.ComposeNavigator;

public final class ComposeDestination extends NavDestination {
   public final Function4 content;

   public ComposeDestination(final ComposeNavigator navigator, final ComposableLambda content) {
      super(navigator);
      this.content = content;
   }
}
