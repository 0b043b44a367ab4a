package emojisupport

import textfilter.FilterHelper
import widget.EmojiEditText

/** Stand-in for emoji2-views-helper's EmojiEditTextHelper (not a dependency): its internal helper. */
class ViewModelDependencies(editText: EmojiEditText) {
    @JvmField val helper: Any = FilterHelper(editText)
}
