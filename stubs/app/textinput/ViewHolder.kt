package textinput

import android.view.View

/** Stand-in for Compose ui's text-input service holder (internal): the view it serves. */
class ViewHolder(@JvmField val view: View)
