/*
 * Immutable pair of a SwitchingProvider and an int index, both fixed at construction.
 */
package app.di;

public final class SwitchingProviderRef {
    public final int index;
    public final SwitchingProvider owner;

    public SwitchingProviderRef(SwitchingProvider switchingProvider, int i) {
        this.index = i;
        this.owner = switchingProvider;
    }
}
