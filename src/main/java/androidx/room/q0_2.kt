/*
 * Provides a suspend function with two modes, chosen by d. Mode 0 runs on a Room connection. It
 * syncs the invalidation tracker, runs a p0_2 block in an IMMEDIATE transaction, and then, outside
 * any outer transaction, checkpoints the WAL, vacuums and refreshes the tracker. Mode 1 animates a
 * float Animatable to 1 or 0 and then calls a completion callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable

/**
 * The fields are shared by both modes: g is the animatable, h the database or spec, f the flag,
 * and i the table names or callback.
 */
class q0_2 private constructor(
    val d: Int,
    val g: Any?,
    val h: Any?,
    val f: Boolean,
    val i: Any?,
) : suspend (Any?) -> Unit {
    constructor(database: RoomDatabase, hasForeignKeys: Boolean, tableNames: Array<String>) :
        this(0, null, database, hasForeignKeys, tableNames)

    constructor(animatable: Animatable<Float, AnimationVector1D>, shown: Boolean, animationSpec: AnimationSpec<Float>, onFinished: () -> Unit) :
        this(1, animatable, animationSpec, shown, onFinished)

    override suspend fun invoke(receiver: Any?) {
        if (d == 0) {
            val database = h as RoomDatabase
            val connection = receiver as Transactor
            if (!connection.inTransaction()) {
                // The sync is skipped inside an outer transaction.
                database.invalidationTracker.sync()
            }
            val tableNames = i as Array<String>
            // IMMEDIATE takes the write lock when the transaction begins.
            connection.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, p0_2(f, tableNames, null))
            // Checkpoint and vacuum only when not nested in an outer transaction.
            if (connection.inTransaction()) {
                return
            }
            // A FULL checkpoint flushes the WAL into the main file before VACUUM rebuilds it.
            connection.execSQL("PRAGMA wal_checkpoint(FULL)")
            connection.execSQL("VACUUM")
            val invalidationTracker = database.invalidationTracker
            invalidationTracker.refreshAsync()
        } else {
            val animatable = g as Animatable<Float, AnimationVector1D>
            val target = if (f) 1.0f else 0.0f
            animatable.animateTo(target, h as AnimationSpec<Float>)
            val onFinished = i as () -> Unit
            // This line is reached only if animateTo returns normally, so a cancelled animation
            // skips the callback.
            onFinished()
        }
    }
}
