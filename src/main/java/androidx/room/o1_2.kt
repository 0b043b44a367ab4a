package androidx.room

// Room's Transactor and its transaction type under the names the copies use.
typealias o1_2 = Transactor
typealias n1_2 = Transactor.SQLiteTransactionType
