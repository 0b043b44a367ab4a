package app.navigation.compose;

import app.compose.lambda.QuadFunction;
import kotlin.Unit;

/**
 * Shared, stateless four-argument content that draws nothing and always returns Unit.
 */
public final class NoOpContent implements QuadFunction {
   public static final NoOpContent INSTANCE = new NoOpContent();

   @Override
   public final Object invoke(
      final Object $this$null, final Object it, final Object $composer, final Object $changed
   ) {
      return Unit.INSTANCE;
   }
}
