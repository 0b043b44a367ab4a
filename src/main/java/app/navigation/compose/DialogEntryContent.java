package app.navigation.compose;

import app.callbacks.DialogAnimationState;
import app.callbacks.MutableDialogAnimationState;
import app.callbacks.SwitchCallback;
import app.compose.block.ComposeBlock;
import app.compose.composable.ComposableLambdaKt;
import app.compose.lambda.ReceiverAction;
import app.compose.lambda.SuspendAction2;
import app.image.ImageMath;
import app.navigation.core.NavEntry;
import app.state.StateHolder;
import compose.node.Composer;
import compose.node.ComposerKt;
import compose.node.EmptySlot;
import kotlin.Unit;

/**
 * Composes one dialog back-stack entry. It registers a disposable effect keyed on the entry, then
 * shows the dialog with the destination's content.
 */
public final class DialogEntryContent implements SuspendAction2 {
   public final NavEntry backStackEntry;
   public final DialogNavigator dialogNavigator;
   public final DialogAnimationState animationState;
   public final StateHolder stateHolder;
   public final DialogDestination dialogDestination;

   public DialogEntryContent(
      final NavEntry backStackEntry,
      final DialogNavigator dialogNavigator,
      final MutableDialogAnimationState animationState,
      final StateHolder stateHolder,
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
      // Skips only when the low change bits read 2 (nothing changed) and the composer is currently
      // skipping.
      if ((((Number)$changed).intValue() & 3) != 2 || !it.getSkipping()) {
         NavEntry backStackEntry = this.backStackEntry;
         boolean entryChanged = it.changedInstance(backStackEntry);
         DialogNavigator dialogNavigator = this.dialogNavigator;
         // Plain | so both changedInstance calls always run and the slot reads stay aligned.
         boolean invalid = entryChanged | it.changedInstance(dialogNavigator);
         Object cleanup = it.rememberedValue();
         // The cleanup callback is rebuilt when the entry or navigator instance changes, or on
         // first composition.
         if (invalid || cleanup == EmptySlot.VALUE) {
            cleanup = new SwitchCallback(this.stateHolder, backStackEntry, dialogNavigator, 3);
            it.updateRememberedValue(cleanup);
         }

         // Because the effect is keyed by the entry, a different entry disposes the old effect and
         // runs the new one.
         ComposerKt.disposableEffect(backStackEntry, (ReceiverAction)cleanup, it);
         ImageMath.showDialog(
            backStackEntry,
            this.animationState,
            ComposableLambdaKt.composableLambda(
               -497631156, new ComposeBlock(2, this.dialogDestination, backStackEntry), it
            ),
            it,
            384
         );
      } else {
         it.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
