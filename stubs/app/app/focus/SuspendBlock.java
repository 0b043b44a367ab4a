/*
 * Holds the node, coordinates, provider and rect for a suspend lambda; each invoke builds a fresh
 * copy through create, whose body only rethrows a failed result, then returns Unit.
 */
package app.focus;

import foundation.BoundsLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import node.BoundsProvider;
import node.LayoutCoordinates;

/**
 * Stand-in for the coroutineScope body of bringChildIntoView in FocusBoundsNode; its launches go to
 * the responder and the parent, which the copy does not hold, so it returns Unit.
 */
public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusBoundsNode node;
    public final LayoutCoordinates coordinates;
    public final BoundsProvider provider;
    public final BoundsLambda localRect;

    public SuspendBlock(FocusBoundsNode node, LayoutCoordinates coordinates, BoundsProvider provider, BoundsLambda localRect, Continuation completion) {
        super(2, completion);
        this.node = node;
        this.coordinates = coordinates;
        this.provider = provider;
        this.localRect = localRect;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SuspendBlock(node, coordinates, provider, localRect, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
