package app.compose.lambda;

import kotlin.jvm.functions.Function4;

/** A lambda of four arguments (a lazy item's content: scope, index, composer, changed), under its R8 name. */
public interface QuadFunction extends Function4 {
}
