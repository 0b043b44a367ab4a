package loader

/**
 * Stand-ins for Glide's model-loader plumbing as app.core.misc.DownloadProgress's loader cases
 * (kinds 7, 10, 11) name it: the factory interface the class claims (ModelLoaderFactory.build),
 * the loader it returns, the registry handed to it, the cache-backed loader of kind 7 and the
 * header builder whose headers kind 10 copies.
 */
interface LoaderFactory {
    fun createHandler(registry: LoaderRegistry): Loader
}

interface Loader

abstract class LoaderRegistry

class LoaderCache(@JvmField val kind: Int)

class CacheBackedLoader(@JvmField val cache: LoaderCache, @JvmField val kind: Int) : Loader

class HeaderBuilder {
    @JvmField val headers: MutableMap<String, Any?> = HashMap()
}
