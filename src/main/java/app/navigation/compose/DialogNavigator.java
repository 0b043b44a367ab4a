/*
 * Navigator for dialog destinations that keeps no back stack of its own. navigate pushes every
 * entry onto the shared navigator state, and popBackStack pops through that state and then marks
 * later entries as done transitioning.
 */
package app.navigation.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import kotlin.collections.CollectionsKt;

import java.util.List;

@Navigator.Name("dialog")
public final class DialogNavigator extends Navigator<DialogDestination> {
   @Override
   public final DialogDestination createDestination() {
      ComposableLambda content = ScreenContentHolder.content;
      return new DialogDestination(this);
   }

   @Override
   public final void navigate(final List entries, final NavOptions navOptions, final Navigator.Extras navigatorExtras) {
      for (NavBackStackEntry backStackEntry : (List<NavBackStackEntry>)entries) {
         this.getState().push(backStackEntry);
      }
   }

   @Override
   public final void popBackStack(final NavBackStackEntry popUpTo, final boolean savedState) {
      this.getState().pop(popUpTo, savedState);
      // indexOf returns -1 when popUpTo is no longer on the back stack after the pop; every
      // remaining entry then lies past it.
      int forceToBottom = CollectionsKt.indexOf((Iterable)this.getState().getBackStack().getValue(), popUpTo);
      int i = 0;

      for (Object item : (Iterable)this.getState().getBackStack().getValue()) {
         int nextIndex = i + 1;
         // Guards the running index against int overflow, since a negative value can only come
         // from wrapping.
         if (i < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         NavBackStackEntry backStackEntry = (NavBackStackEntry)item;
         int index = i;
         // Only entries positioned after popUpTo have their transition marked complete.
         if (index > forceToBottom) {
            this.getState().markTransitionComplete(backStackEntry);
         }

         i = nextIndex;
      }
   }
}
