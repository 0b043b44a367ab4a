package emojiview

import android.text.method.KeyListener
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/**
 * Stand-ins for emoji2-views-helper's EmojiTextWatcher (enabled flag, init callback, its view,
 * processTextOnEnablingEvent) and EmojiKeyListener (not a dependency).
 */
class RegistrationState(@JvmField val view: EditText) {
    @JvmField var enabled: Boolean = true
    @JvmField var initCallback: EmojiCompat.InitCallback? = null

    companion object {
        @JvmStatic
        fun applyState(view: EditText, loadState: Int) {
        }
    }
}

class KeyListenerWrapper(listener: KeyListener) : KeyListener by listener
