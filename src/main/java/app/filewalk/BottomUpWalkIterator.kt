/*
 * Yields root's direct children in listFiles order, then root itself, then null, without
 * descending further. The listing is read on the first call.
 */
package app.filewalk

import java.io.File

internal class BottomUpWalkIterator(root: File) : FileWalkIterator(root) {

    var rootVisited = false

    var children: Array<File>? = null

    var childIndex = 0

    /**
     * A null listing sets this flag so root is not listed again, and then only root is yielded.
     */
    var listingFailed = false

    override fun nextFile(): File? {
        if (!listingFailed && this.children == null) {
            val listed = root.listFiles()
            children = listed
            if (listed == null) {
                listingFailed = true
            }
        }

        val childList = children
        if (childList != null && childIndex < childList.size) {
            return childList[childIndex++]
        }

        if (!rootVisited) {
            rootVisited = true
            return root
        }

        return null
    }
}
