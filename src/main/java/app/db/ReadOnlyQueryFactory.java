package app.db;

import kotlin.jvm.functions.Function0;

import app.callbacks.TypeTokenHelper;
import sqlite.DbConnection;
import support.SqlCommands;

/**
 * Prepares a connection from sql each time it is invoked.
 */
public final class ReadOnlyQueryFactory implements Function0 {
    public final int kind;
    public final TypeTokenHelper database;
    public final String sql;

    public ReadOnlyQueryFactory(TypeTokenHelper typeTokenHelper, String str, int i) {
        this.kind = i;
        this.database = typeTokenHelper;
        this.sql = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DbConnection connection = this.database.prepare(this.sql);
                SqlCommands.execute(connection, "PRAGMA query_only = 1");
                return connection;
            }
            default:
                return this.database.prepare(this.sql);
        }
    }
}
