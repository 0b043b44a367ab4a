/*
 * Shared three-argument function that ignores its arguments and returns Unit; ScreenContentHolder
 * wraps it as content.
 */
package app.navigation.compose;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class PlaceholderContent implements Function3 {
   public static final PlaceholderContent INSTANCE = new PlaceholderContent();

   @Override
   public final Object invoke(final Object it, final Object $composer, final Object $changed) {
      return Unit.INSTANCE;
   }
}
