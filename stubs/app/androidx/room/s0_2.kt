package androidx.room

/** Stand-in for the Room database internals that CoroutineTask.runTransactionTask hands to persistence.TransactionTask. */
class s0_2
