package app.navigation.compose;

import app.compose.lambda.ReceiverAction;
import app.compose.lambda.SuspendAction2;
import app.navigation.core.Controller;
import app.navigation.layout.NavColorState;
import app.navigation.layout.NavLayoutState;
import app.support.NavHostKt;
import compose.node.Composer;
import compose.node.ComposerKt;
import kotlin.Unit;

/**
 * Restart block for navHost. It replays the call with the captured arguments when recomposition
 * restarts this scope.
 */
public final class NavHostContentLambda implements SuspendAction2 {
   public final Controller controller;
   public final String route;
   public final NavLayoutState layoutState;
   public final NavColorState colorState;
   public final ReceiverAction onBack;
   public final ReceiverAction onNavigate;
   public final ReceiverAction onClose;
   public final ReceiverAction onSelect;
   public final ReceiverAction onDismiss;
   public final int flags;

   public NavHostContentLambda(
      final Controller controller,
      final String route,
      final NavLayoutState layoutState,
      final NavColorState colorState,
      final ReceiverAction onBack,
      final ReceiverAction onNavigate,
      final ReceiverAction onClose,
      final ReceiverAction onSelect,
      final ReceiverAction onDismiss,
      final int flags
   ) {
      this.controller = controller;
      this.route = route;
      this.layoutState = layoutState;
      this.colorState = colorState;
      this.onBack = onBack;
      this.onNavigate = onNavigate;
      this.onClose = onClose;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.flags = flags;
   }

   @Override
   public final Object invoke(final Object $composer, final Object $changed) {
      // The incoming $changed is ignored. flags | 1 sets bit 0, which forces the restarted call to
      // run instead of skipping.
      NavHostKt.navHost(
         this.controller,
         this.route,
         this.layoutState,
         this.colorState,
         this.onBack,
         this.onNavigate,
         this.onClose,
         this.onSelect,
         this.onDismiss,
         (Composer)$composer,
         ComposerKt.updateChangedFlags(this.flags | 1)
      );
      return Unit.INSTANCE;
   }
}
