package app.navigation.compose;

import app.collections.CollectionSearch;
import app.compose.composable.ComposableLambda;
import app.navigation.core.AbstractNavigator;
import app.navigation.core.Destination;
import app.navigation.core.NavEntry;
import app.navigation.core.NavOptions;
import app.navigation.core.NavigatorName;
import app.support.IndexErrors;

import java.util.List;

/**
 * Registered under the navigator name "dialog".
 */
@NavigatorName("dialog")
public final class DialogNavigator extends AbstractNavigator {
   @Override
   public final Destination createDestination() {
      ComposableLambda content = ScreenContentHolder.content;
      return new DialogDestination(this);
   }

   @Override
   public final void navigate(final List entries, final NavOptions navOptions) {
      // Entries are pushed one by one in list order.
      for (NavEntry backStackEntry : (List<NavEntry>)entries) {
         this.getState().push(backStackEntry);
      }
   }

   @Override
   public final void popBackStack(final NavEntry popUpTo, final boolean savedState) {
      // The pop happens first. popUpTo is then looked up in the resulting back stack, and only
      // entries after that index are marked seen.
      this.getState().pop(popUpTo, savedState);
      int forceToBottom = CollectionSearch.indexOf((Iterable)this.getState().backStack.stateFlow.getValue(), popUpTo);
      int i = 0;

      for (Object item : (Iterable)this.getState().backStack.stateFlow.getValue()) {
         int nextIndex = i + 1;
         // i can turn negative only after wrapping past Integer.MAX_VALUE, and that case throws.
         if (i < 0) {
            IndexErrors.throwIndexOverflow();
            throw null;
         }

         NavEntry backStackEntry = (NavEntry)item;
         int index = i;
         if (index > forceToBottom) {
            this.getState().markSeen(backStackEntry);
         }

         i = nextIndex;
      }
   }
}
