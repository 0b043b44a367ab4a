package app.db;

import androidx.room.Transactor;
import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Room's driver-backed pooled connection (its package-private
 * AndroidSQLiteDriverPooledConnection): the members the kept frames call.
 */
public abstract class GroupResult {
    public final SQLiteConnection db;

    public GroupResult(SQLiteConnection db) {
        this.db = db;
    }

    /** Prepares sql and hands the statement to block (Room's usePrepared). */
    public abstract Object query(String sql, Function1 block, Continuation continuation);

    /** Runs block in a transaction of the given type. */
    public abstract Object execute(Transactor.SQLiteTransactionType type, Function2 block, Continuation continuation);
}
