package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import sqlite.DbConnection;

/**
 * kind picks the delegate's type: 0 means GroupResult, any other value means ThemeMode. Every
 * method casts by kind, so the two must match.
 */
public final class DelegatingDatabaseProvider implements DatabaseProvider, androidx.room.b0_2 {
    public final int kind;
    public final Object delegate;

    public DelegatingDatabaseProvider(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // androidx.room.b0_2
    public final Object c(String sql, Function1 receiver, ContinuationImpl continuation) {
        switch (this.kind) {
            case 0:
                return ((GroupResult) this.delegate).query(sql, receiver, continuation);
            default:
                return ((ThemeMode) this.delegate).c(sql, receiver, continuation);
        }
    }

    @Override // app.db.DatabaseProvider
    public final DbConnection getDatabase() {
        switch (this.kind) {
            case 0:
                return ((GroupResult) this.delegate).db;
            default:
                return ((ThemeMode) this.delegate).db;
        }
    }
}
