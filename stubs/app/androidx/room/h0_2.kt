package androidx.room

/** Stand-in for the Room call that CoroutineTask.runTransactionTask hands to persistence.TransactionTask. */
class h0_2
