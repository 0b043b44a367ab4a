/*
 * Holds one shared composable lambda, created at class load, whose body is NoOpContent and so
 * draws nothing.
 */
package app.navigation.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogContentHolder {
   public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(
      127448943, false, NoOpContent.INSTANCE
   );
}
