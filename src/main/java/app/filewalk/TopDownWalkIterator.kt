/*
 * Yields root first, then its direct children in listFiles order, then null, without descending
 * further. A null listing leaves children null, so the next call lists root again.
 */
package app.filewalk

import java.io.File

internal class TopDownWalkIterator(root: File) : FileWalkIterator(root) {

    var rootVisited = false

    var children: Array<File>? = null

    var childIndex = 0

    override fun nextFile(): File? {
        if (!rootVisited) {
            rootVisited = true
            return root
        }

        val childList = children
        if (childList != null && childIndex >= childList.size) return null

        if (childList == null) {
            val listed = root.listFiles()
            children = listed
            if (listed.isNullOrEmpty()) return null
        }

        return children!![childIndex++]
    }
}
