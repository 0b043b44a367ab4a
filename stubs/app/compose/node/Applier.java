package compose.node;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Compose runtime's Applier under the names compose.node.OffsetApplier uses:
 * insertAt/insertNode (insertTopDown/insertBottomUp), delegate/endGroup (down/up), currentNode
 * (current) and sideEffect (apply).
 */
public interface Applier {
    void insertAt(int index, Object instance);

    void insertNode(int index, Object instance);

    void delegate(Object node);

    void endGroup();

    void clear();

    void move(int from, int to, int count);

    void remove(int index, int count);

    void sideEffect(Object value, Function2 block);

    Object currentNode();
}
