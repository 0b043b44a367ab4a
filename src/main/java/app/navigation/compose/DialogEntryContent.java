/*
 * Composable body that shows one dialog back stack entry. On each run it remembers a cleanup
 * callback keyed to the entry and the navigator, and registers that callback through a
 * DisposableEffect on the entry. It then renders the destination's content inside
 * LocalOwnersProvider, so the content gets the entry as its owners and uses the shared saveable
 * state holder.
 */
package app.navigation.compose;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import app.callbacks.SwitchCallback;
import app.compose.block.ComposeBlock;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import compose.node.Composer;
import kotlin.Unit;

public final class DialogEntryContent implements Function2 {
   public final NavBackStackEntry backStackEntry;
   public final DialogNavigator dialogNavigator;
   public final SaveableStateHolder animationState;
   public final SnapshotStateList stateHolder;
   public final DialogDestination dialogDestination;

   public DialogEntryContent(
      final NavBackStackEntry backStackEntry,
      final DialogNavigator dialogNavigator,
      final SaveableStateHolder animationState,
      final SnapshotStateList stateHolder,
      final DialogDestination dialogDestination
   ) {
      this.backStackEntry = backStackEntry;
      this.dialogNavigator = dialogNavigator;
      this.animationState = animationState;
      this.stateHolder = stateHolder;
      this.dialogDestination = dialogDestination;
   }

   @Override
   public final Object invoke(final Object $composer, final Object $changed) {
      Composer it = (Composer)$composer;
      // The body runs unless the low two bits of $changed equal 2 and the composer is skipping;
      // only in that case is the whole group skipped.
      if ((((Number)$changed).intValue() & 3) != 2 || !it.getSkipping()) {
         NavBackStackEntry backStackEntry = this.backStackEntry;
         boolean entryChanged = it.changedInstance(backStackEntry);
         DialogNavigator dialogNavigator = this.dialogNavigator;
         // Non-short-circuit | makes both changedInstance calls run on every pass.
         boolean invalid = entryChanged | it.changedInstance(dialogNavigator);
         Object cleanup = it.rememberedValue();
         // The callback is rebuilt when the entry or navigator instance changed or nothing is
         // remembered yet, so it follows the current entry and navigator.
         if (invalid || cleanup == Composer.Empty) {
            cleanup = new SwitchCallback(this.stateHolder, backStackEntry, dialogNavigator, 3);
            it.updateRememberedValue(cleanup);
         }

         // Keyed on the entry, so the effect is disposed and restarted when a different entry is
         // shown.
         EffectsKt.DisposableEffect(backStackEntry, (Function1)cleanup, it.real, 0);
         NavBackStackEntryProviderKt.LocalOwnersProvider(
            backStackEntry,
            this.animationState,
            (Function2) ComposableLambdaKt.rememberComposableLambda(
               -497631156, true, new ComposeBlock(2, this.dialogDestination, backStackEntry), it.real, 54
            ),
            it.real,
            384
         );
      } else {
         it.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
