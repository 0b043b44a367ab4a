package c0

import compose.lambda.ComposableContent

/** Stand-in for Compose foundation's LazyGridInterval (internal): key, span, content type and item content. */
class h_2(@JvmField val key: Any?, @JvmField val span: Any?, @JvmField val type: ((Any?) -> Any?)?,
          @JvmField val item: ComposableContent)
