package textfilter

import android.widget.EditText
import emojiview.RegistrationState

/** Stand-in for emoji2-views-helper's HelperInternal19: the text watcher it registers. */
class FilterHelper(editText: EditText) {
    @JvmField val registration: Any = RegistrationState(editText)
}
