package app.db;

import androidx.room.Transactor;
import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Room's pooled connection (its package-private PooledConnectionImpl): the members
 * the kept frames call.
 */
public abstract class ThemeMode {
    public final SQLiteConnection db;

    public ThemeMode(SQLiteConnection db) {
        this.db = db;
    }

    /** Prepares sql and hands the statement to block (Room's usePrepared). */
    public abstract Object c(String sql, Function1 block, Continuation continuation);

    /** Runs block in a transaction of the given type. */
    public abstract Object runBlock(Transactor.SQLiteTransactionType type, Function2 block, Continuation continuation);

    /** Begins a transaction of the given type. */
    public abstract Object read(Transactor.SQLiteTransactionType type, Continuation continuation);

    /** Ends the innermost transaction, committing it when success is true. */
    public abstract Object write(boolean success, Continuation continuation);
}
