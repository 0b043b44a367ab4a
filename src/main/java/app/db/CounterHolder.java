/*
 * Immutable holder for one int value, fixed at construction.
 */
package app.db;

public final class CounterHolder {
    public final int value;

    public CounterHolder(int i) {
        this.value = i;
    }
}
