package node

import androidx.compose.ui.layout.AlignmentLine

/** Stand-in for Compose ui's AlignmentLines (internal): its owner, the lines of a coordinator, positions and adding a line. */
abstract class LineTracker {
    abstract val owner: Any?

    abstract fun linesOf(coordinator: LineOwner.Coordinator): Map<AlignmentLine, Int>

    abstract fun positionOf(coordinator: LineOwner.Coordinator, line: AlignmentLine): Int

    companion object {
        @JvmStatic
        fun addLine(tracker: LineTracker, line: AlignmentLine, position: Int, coordinator: LineOwner.Coordinator): Unit =
            throw UnsupportedOperationException("stand-in")
    }
}
