/*
 * Shared four-argument function that ignores every argument and returns Unit; DialogContentHolder
 * wraps it as content that draws nothing.
 */
package app.navigation.compose;

import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class NoOpContent implements Function4 {
   public static final NoOpContent INSTANCE = new NoOpContent();

   @Override
   public final Object invoke(
      final Object $this$null, final Object it, final Object $composer, final Object $changed
   ) {
      return Unit.INSTANCE;
   }
}
