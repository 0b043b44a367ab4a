/*
 * A callable member that is also a Kotlin Function, with checks for modifiers such as suspend and
 * inline.
 */
package reflect;

import kotlin.Function;

public interface FunctionMember extends CallableMember, Function {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
