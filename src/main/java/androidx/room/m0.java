package androidx.room;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dagger's MapBuilder under the name the kept components use: a map sized for the expected
 * number of entries, filled through the field a.
 */
public final class m0 {
    public final Map a;

    public m0(int expectedSize) {
        this.a = new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : expectedSize + expectedSize / 3);
    }
}
