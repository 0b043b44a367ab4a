/*
 * Implements a local Binder stub for the invalidation callback interface. Transaction code 1
 * unmarshals a string array and passes it to onInvalidation, which launches a coroutine on the t_2
 * client's scope d. This lets the binder thread return without waiting for the table notification.
 */
package androidx.room

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import kotlinx.coroutines.launch
import app.compose.effects.CoroutineTask

class q_2(
    val c: t_2
) : Binder(), IMultiInstanceInvalidationCallback {
    init {
        attachInterface(this, IMultiInstanceInvalidationCallback.DESCRIPTOR)
    }

    override fun onInvalidation(tables: Array<String>) {
        val client = c
        client.d.launch { CoroutineTask().notifyTablesChanged(tables, client) }
    }

    override fun asBinder(): IBinder {
        return this
    }

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val descriptor = IMultiInstanceInvalidationCallback.DESCRIPTOR
        when (code) {
            in 1..0xFFFFFF -> data.enforceInterface(descriptor)
            1598968902 -> {
                // The reply carries the descriptor, letting callers check which interface this
                // binder implements.
                reply!!.writeString(descriptor)
                return true
            }
        }
        if (code != 1) {
            // Any code other than 1 goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags)
        }
        // Throws if the parcel holds a null array.
        val tables = data.createStringArray()!!
        onInvalidation(tables)
        return true
    }
}
