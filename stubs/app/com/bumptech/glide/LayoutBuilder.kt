@file:JvmName("LayoutBuilder")

package com.bumptech.glide

/** Stand-in for the Compose layout builder (internal) DispatchLambdaAlt kind 1 calls as i(source, layout, holder). */
fun i(source: Any?, layout: Any?, holder: Any?): Any? = throw UnsupportedOperationException("stand-in")
