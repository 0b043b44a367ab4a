package app.db;

import kotlin.jvm.functions.Function0;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

/**
 * Prepares a connection from sql each time it is invoked.
 */
public final class ReadOnlyQueryFactory implements Function0 {
    public final int kind;
    public final SQLiteDriver database;
    public final String sql;

    public ReadOnlyQueryFactory(SQLiteDriver typeTokenHelper, String str, int i) {
        this.kind = i;
        this.database = typeTokenHelper;
        this.sql = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = this.database.open(this.sql);
                SQLite.execSQL(connection, "PRAGMA query_only = 1");
                return connection;
            }
            default:
                return this.database.open(this.sql);
        }
    }
}
