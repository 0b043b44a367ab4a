/*
 * Pairs a BitmapStore with a database object; both references are fixed at construction.
 */
package app.store;

import androidx.room.x_2;

public final class StoreBinding {

    public final BitmapStore store;
    public final x_2 database;

    public StoreBinding(BitmapStore store, x_2 database) {
        this.store = store;
        this.database = database;
    }
}
