package reflect;

import e7.c_2;

/**
 * Adds function-only modifier queries on top of every CallableMember query.
 */
public interface FunctionMember extends CallableMember, c_2 {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
