package v4

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper (internal): the platform helper it extends. */
class f_2(context: Context, name: String?, dbRef: Any?, callback: Any?, allowDataLossOnRecovery: Boolean) :
    SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
