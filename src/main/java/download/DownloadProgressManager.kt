package download

/** The start-up screen's name for the download progress store that the DI graph builds (id 13). */
typealias DownloadProgressManager = app.wallpaper.network.DownloadProgressStore
