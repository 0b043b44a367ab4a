/*
 * Adapts either a GroupResult or a ThemeMode to both DatabaseProvider and Room's PooledConnection.
 * The kind value chooses the delegate type: 0 means GroupResult and any other value means
 * ThemeMode. Both methods forward to that delegate.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class DelegatingDatabaseProvider implements DatabaseProvider, androidx.room.PooledConnection {
    public final int kind;
    public final Object delegate;

    public DelegatingDatabaseProvider(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // androidx.room.PooledConnection
    public final Object usePrepared(String sql, Function1 receiver, Continuation continuation) {
        // The delegate's real type must match kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((GroupResult) this.delegate).query(sql, receiver, continuation);
            default:
                return ((ThemeMode) this.delegate).c(sql, receiver, continuation);
        }
    }

    @Override // app.db.DatabaseProvider
    public final SQLiteConnection getDatabase() {
        switch (this.kind) {
            case 0:
                return ((GroupResult) this.delegate).db;
            default:
                return ((ThemeMode) this.delegate).db;
        }
    }
}
