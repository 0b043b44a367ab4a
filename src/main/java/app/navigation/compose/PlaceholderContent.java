package app.navigation.compose;

import app.compose.lambda.ComposeSlotRenderer;
import kotlin.Unit;

/**
 * Three-argument content that renders nothing. ScreenContentHolder wraps it as default content.
 */
public final class PlaceholderContent implements ComposeSlotRenderer {
   public static final PlaceholderContent INSTANCE = new PlaceholderContent();

   @Override
   public final Object invoke(final Object it, final Object $composer, final Object $changed) {
      return Unit.INSTANCE;
   }
}
