package app.filewalk

import java.io.File

/**
 * Stand-in for the walk state of kotlin.io's FileTreeWalk (private there): a directory being
 * walked, giving its files one by one.
 */
internal abstract class FileWalkIterator(val root: File) {
    /** The next file of this directory, or null when it has none left. */
    abstract fun nextFile(): File?
}
