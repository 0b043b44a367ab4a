/*
 * Index callback that reads the list element at the given position and returns null; every kind
 * does the same thing. An index outside the list makes List.get throw IndexOutOfBoundsException,
 * and a non-Number index fails the cast.
 */
package app.history;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedGetAction implements Function1 {
    public final int kind;
    public final List items;

    public IndexedGetAction(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 0:
                this.items.get(((Number) index).intValue());
                return null;
            case 1:
                this.items.get(((Number) index).intValue());
                return null;
            default:
                this.items.get(((Number) index).intValue());
                return null;
        }
    }
}
