package lifecycle

/** Stand-in for Glide's lifecycle listener that DownloadProgress kind 29 implements over its weak set of members. */
interface RefreshListener {
    fun dispatchRefresh()
}
