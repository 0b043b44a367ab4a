package repository

import android.content.Context
import source.DataSource

/** The application context together with the wallpaper data source (ApplicationComponentImpl.contextRepository). */
class ContextRepository(val context: Context, val dataSource: DataSource)
