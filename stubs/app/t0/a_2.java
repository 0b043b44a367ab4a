package t0;

import androidx.collection.MutableScatterMap;

/** Stand-in for the Compose runtime's internal MultiValueMap over a MutableScatterMap. */
public final class a_2 {
    public final MutableScatterMap map;

    public a_2(MutableScatterMap map) {
        this.map = map;
    }
}
