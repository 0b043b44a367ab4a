package drawing

import render.DrawState

/** Stand-in for Compose ui's canvas draw scope (internal form): its draw state. */
interface DrawTarget {
    fun drawState(): DrawState
}
