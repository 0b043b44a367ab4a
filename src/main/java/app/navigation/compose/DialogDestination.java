/*
 * Dialog destination for DialogNavigator. Implementing FloatingWindow marks it as shown over other
 * destinations, and it starts with default DialogProperties and the content from
 * ScreenContentHolder.
 */
package app.navigation.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NavDestination;
import androidx.navigation.FloatingWindow;

public final class DialogDestination extends NavDestination implements FloatingWindow {
   public final DialogProperties dialogProperties = new DialogProperties();
   public final ComposableLambda content;

   public DialogDestination(final DialogNavigator navigator) {
      super(navigator);
      this.content = ScreenContentHolder.content;
   }
}
