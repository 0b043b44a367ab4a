package e8

/** Stand-in for the Android UI dispatcher (internal) DispatchLambda case 4 reads: f = its handler. */
class c_2(@JvmField val f: android.os.Handler)
