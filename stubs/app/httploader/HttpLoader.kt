package httploader

import loader.Loader

/** Stand-in for Glide's HttpGlideUrlLoader as DownloadProgress.createHandler builds it over its model cache. */
class HttpLoader(@JvmField val modelCache: Any?) : Loader
