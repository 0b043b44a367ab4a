/*
 * A cancellation exception with a given message whose stack trace is left empty, avoiding capture
 * cost.
 */
package flow;

import java.util.concurrent.CancellationException;

public final class CancelFlowException extends CancellationException {

	@Override
	public final Throwable fillInStackTrace() {
		setStackTrace(new StackTraceElement[0]);
		return this;
	}

	public CancelFlowException(String str) {
		super(str);
	}
}
