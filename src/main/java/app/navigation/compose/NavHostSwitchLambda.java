/*
 * Function that runs navHostGraph again with the controller, graph, modifier, alignment, four
 * callbacks and changed flags captured at construction, taking only a composer when invoked. The
 * variant field picks a branch of the switch. Every branch makes the identical call, so an
 * invocation behaves the same whatever the variant value is.
 */
package app.navigation.compose;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.support.NavHostKt;
import compose.node.Composer;
import kotlin.Unit;
import compose.node.ComposeHelpers;

public final class NavHostSwitchLambda implements Function2 {
   public final NavHostController controller;
   public final NavGraph graph;
   public final Modifier layoutState;
   public final Alignment colorState;
   public final Function1 onBack;
   public final Function1 onNavigate;
   public final Function1 onClose;
   public final Function1 onSelect;
   /**
    * Changed bits stored at creation; invoke sets their lowest bit before updateChangedFlags and
    * ignores the $changed argument it receives.
    */
   public final int flags;
   /**
    * Branch selector set in the constructor: 0, 1, and any other value each reach their own case.
    */
   public final int variant;

   public NavHostSwitchLambda(
      final NavHostController controller,
      final NavGraph graph,
      final Modifier layoutState,
      final Alignment colorState,
      final Function1 onBack,
      final Function1 onNavigate,
      final Function1 onClose,
      final Function1 onSelect,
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
      // Cases 0 and 1 break out explicitly, while the default reaches the return directly; the
      // call inside each case is the same.
      switch(this.variant) {
         case 0:
            // The composer argument is cast and passed through unchanged.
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
               ComposeHelpers.updateChangedFlags(this.flags | 1)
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
               ComposeHelpers.updateChangedFlags(this.flags | 1)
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
               ComposeHelpers.updateChangedFlags(this.flags | 1)
            );
      }

      return Unit.INSTANCE;
   }
}
