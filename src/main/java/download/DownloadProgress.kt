package download

/** The start-up screen's name for the value held by the download progress store. */
typealias DownloadProgress = app.wallpaper.network.DownloadProgress
