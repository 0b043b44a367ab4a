/*
 * Function that runs navHost again with the arguments captured at construction, so the host can be
 * re-invoked later with only a composer. The composer argument is passed through, and the stored
 * flags go in as the changed value.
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

public final class NavHostContentLambda implements Function2 {
   public final NavHostController controller;
   public final String route;
   public final Modifier layoutState;
   public final Alignment colorState;
   public final Function1 onBack;
   public final Function1 onNavigate;
   public final Function1 onClose;
   public final Function1 onSelect;
   public final Function1 onDismiss;
   /**
    * Changed bits recorded when the lambda was created; these are reused on every call instead of
    * the caller's value.
    */
   public final int flags;

   public NavHostContentLambda(
      final NavHostController controller,
      final String route,
      final Modifier layoutState,
      final Alignment colorState,
      final Function1 onBack,
      final Function1 onNavigate,
      final Function1 onClose,
      final Function1 onSelect,
      final Function1 onDismiss,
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
      // The lowest bit is set on the stored flags before updateChangedFlags, and the $changed
      // argument from the caller is never read.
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
         ComposeHelpers.updateChangedFlags(this.flags | 1)
      );
      return Unit.INSTANCE;
   }
}
