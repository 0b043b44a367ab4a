package app.navigation.compose;

import compose.node.CleanupCallback;

/**
 * Cleanup callback that does nothing, for effects with nothing to release.
 */
public final class EmptyCleanup implements CleanupCallback {
   @Override
   public final void cleanup() {
   }
}
