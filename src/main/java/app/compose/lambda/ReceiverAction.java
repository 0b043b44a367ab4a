package app.compose.lambda;

import kotlin.jvm.functions.Function1;

/** A lambda of one argument, under its R8 name. */
public interface ReceiverAction extends Function1 {
}
