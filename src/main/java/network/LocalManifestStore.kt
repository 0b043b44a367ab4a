package network

import me.eldevia.vanderwaals.network.dto.ManifestDto

/**
 * In-memory record of the manifests fetched in this process: for each manifest file, the
 * Last-Modified value the server sent with it (sent back as If-Modified-Since) and the manifest
 * itself, which a later 304 answer refers to.
 */
class LocalManifestStore {
    private class Entry(val lastModified: String?, val manifest: ManifestDto)

    private val entries = HashMap<String, Entry>()

    @Synchronized
    fun lastModified(name: String): String? = entries[name]?.lastModified

    @Synchronized
    fun manifest(name: String): ManifestDto? = entries[name]?.manifest

    @Synchronized
    fun put(name: String, lastModified: String?, manifest: ManifestDto) {
        entries[name] = Entry(lastModified, manifest)
    }

    @Synchronized
    fun clear() {
        entries.clear()
    }
}
