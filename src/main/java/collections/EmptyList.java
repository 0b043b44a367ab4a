package collections;

import java.util.List;

/** kotlin.collections.EmptyList under the name the callers use. */
public final class EmptyList {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
