package app.geometry

/** Compose's Offset boxed, as the drag copy (LambdaAdapter kind 10) receives it: its packed value. */
class BoxedOffset(@JvmField val packedValue: Long)
