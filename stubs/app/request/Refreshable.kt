package request

/** Stand-in for the Glide lifecycle members that DownloadProgress kind 29 tells to refresh. */
interface Refreshable {
    fun refresh()
}
