/*
 * Disposable effect result whose dispose does nothing, for effects that need no cleanup.
 */
package app.navigation.compose;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyCleanup implements DisposableEffectResult {
   @Override
   public final void dispose() {
   }
}
