/*
 * Receives local table invalidations and rebroadcasts them to the multi-instance service under
 * client id client.f. Nothing is sent when client.e is set or no service is bound. A
 * RemoteException is logged, not thrown.
 */
package androidx.room

import android.os.RemoteException
import android.util.Log

class r_2(
    val b: t_2,
    tables: Array<String>
) : InvalidationTracker.Observer(tables) {

    override fun onInvalidated(tables: Set<String>) {
        val client = b

        if (!client.e.get()) {
            try {
                val service = client.g
                if (service != null) {
                    service.broadcastInvalidation(client.f, tables.toTypedArray())
                }
            } catch (tr: RemoteException) {
                Log.w("ROOM", "Cannot broadcast invalidation", tr)
            }
        }
    }
}
