package repository

import android.content.Context
import app.media.MediaSaver

/** The gallery saver under the name the DI graph (id 47) builds. */
class Repository(context: Context) : MediaSaver(context)
