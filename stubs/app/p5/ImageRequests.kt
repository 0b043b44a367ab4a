package p5

import android.graphics.drawable.Drawable

/**
 * Stand-in for Coil's ImageRequest (its R8 name) as k0 kind 6 rebuilds it: a is newBuilder, y the
 * options the request defined (a size resolver, b scale, d precision).
 */
abstract class i {
    abstract val y: Defined

    class Defined(@JvmField val a: Any?, @JvmField val b: q5.f_2?, @JvmField val d: q5.d_2?)

    /** ImageRequest.Builder: d target, m size resolver, n scale, e precision, o/p/q the resolved parts; a builds. */
    abstract class Builder {
        @JvmField var d: Any? = null
        @JvmField var m: Any? = null
        @JvmField var n: q5.f_2? = null
        @JvmField var e: q5.d_2? = null
        @JvmField var o: Any? = null
        @JvmField var p: Any? = null
        @JvmField var q: Any? = null

        abstract fun a(): i
    }

    companion object {
        @JvmStatic
        fun a(request: i): Builder = throw UnsupportedOperationException("stand-in")
    }
}

/** Stand-in for Coil's ImageResult. */
abstract class j_2

/** Stand-in for Coil's SuccessResult: a is its drawable. */
abstract class o_2(@JvmField val a: Drawable) : j_2()

/** Stand-in for Coil's ErrorResult: a is its drawable, if any. */
abstract class e_2(@JvmField val a: Drawable?) : j_2()

/** Stand-in for ImageRequest.Builder(context): c the data, g the transition factory; a builds. */
class h_2(context: android.content.Context) {
    @JvmField var c: Any? = null
    @JvmField var g: Any? = null

    fun a(): i = throw UnsupportedOperationException("stand-in")
}
