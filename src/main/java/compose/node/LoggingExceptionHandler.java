/*
 * Attaches a stack record to an uncaught coroutine failure, then hands the failure on. It passes
 * the exception to ComposeStackTrace.attach together with a new CallbackRunner built from the
 * scope and registry. It then forwards the exception to the handler found in the registry's
 * context.
 */
package compose.node;

import app.context.AppContext;
import app.dispatch2.CallbackRunner;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final AppContext coroutineScope;
   public final ErrorHandlerRegistry registry;

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      ComposeStackTrace.attach(exception, new CallbackRunner(1, this.coroutineScope, this.registry));
      // Looking up by CoroutineExceptionHandler.Key returns null when registry.context holds no
      // handler, and that null selects the rethrow branch below.
      CoroutineExceptionHandler handler = (CoroutineExceptionHandler)this.registry.context.get(CoroutineExceptionHandler.Key);
      if (handler == null) {
         // Rethrown as is (Result's throwOnFailure lets Java throw any Throwable unchecked).
         kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(exception));
      } else {
         handler.handleException(context, exception);
      }
   }

   public LoggingExceptionHandler(AppContext coroutineScope, ErrorHandlerRegistry registry) {
      // Registering under the standard handler Key lets coroutine machinery find this element as
      // the context's exception handler.
      super(CoroutineExceptionHandler.Key);
      this.coroutineScope = coroutineScope;
      this.registry = registry;
   }
}
