package app.navigation.compose;

import app.compose.lambda.ReceiverAction;
import app.compose.lambda.SuspendAction2;
import app.navigation.core.Controller;
import app.navigation.core.GraphDestination;
import app.navigation.layout.NavColorState;
import app.navigation.layout.NavLayoutState;
import app.support.NavHostKt;
import compose.node.Composer;
import compose.node.ComposerKt;
import kotlin.Unit;

/**
 * Restart block for navHostGraph. It replays the call with captured arguments when recomposition
 * restarts this scope.
 */
public final class NavHostSwitchLambda implements SuspendAction2 {
   public final Controller controller;
   public final GraphDestination graph;
   public final NavLayoutState layoutState;
   public final NavColorState colorState;
   public final ReceiverAction onBack;
   public final ReceiverAction onNavigate;
   public final ReceiverAction onClose;
   public final ReceiverAction onSelect;
   public final int flags;
   public final int variant;

   public NavHostSwitchLambda(
      final Controller controller,
      final GraphDestination graph,
      final NavLayoutState layoutState,
      final NavColorState colorState,
      final ReceiverAction onBack,
      final ReceiverAction onNavigate,
      final ReceiverAction onClose,
      final ReceiverAction onSelect,
      final int flags,
      final int variant
   ) {
      this.variant = variant;
      this.controller = controller;
      this.graph = graph;
      this.layoutState = layoutState;
      this.colorState = colorState;
      this.onBack = onBack;
      this.onNavigate = onNavigate;
      this.onClose = onClose;
      this.onSelect = onSelect;
      this.flags = flags;
   }

   @Override
   public final Object invoke(final Object $composer, final Object $changed) {
      // Every variant value, including unknown ones, leads to the same navHostGraph call with
      // identical arguments.
      switch(this.variant) {
         case 0:
            // flags | 1 sets bit 0, forcing the restarted call to run. The incoming $changed is
            // ignored.
            NavHostKt.navHostGraph(
               this.controller,
               this.graph,
               this.layoutState,
               this.colorState,
               this.onBack,
               this.onNavigate,
               this.onClose,
               this.onSelect,
               (Composer)$composer,
               ComposerKt.updateChangedFlags(this.flags | 1)
            );
            break;
         case 1:
            NavHostKt.navHostGraph(
               this.controller,
               this.graph,
               this.layoutState,
               this.colorState,
               this.onBack,
               this.onNavigate,
               this.onClose,
               this.onSelect,
               (Composer)$composer,
               ComposerKt.updateChangedFlags(this.flags | 1)
            );
            break;
         default:
            NavHostKt.navHostGraph(
               this.controller,
               this.graph,
               this.layoutState,
               this.colorState,
               this.onBack,
               this.onNavigate,
               this.onClose,
               this.onSelect,
               (Composer)$composer,
               ComposerKt.updateChangedFlags(this.flags | 1)
            );
      }

      return Unit.INSTANCE;
   }
}
