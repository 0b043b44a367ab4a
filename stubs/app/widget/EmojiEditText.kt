package widget

import android.content.Context
import android.widget.EditText

/** Stand-in for emoji2-views' EmojiEditText (not a dependency), whose helper DownloadProgress kind 28 builds. */
open class EmojiEditText(context: Context) : EditText(context)
