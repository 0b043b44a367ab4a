package profile

/** Stand-in for profileinstaller's diagnostics callback in the form DownloadProgress's receiver case implements it. */
interface ResultCallback {
    fun logCompressed()
    fun onResult(code: Int, ex: Any?)
}
