package imageheader

import java.io.IOException

/**
 * Stand-ins for Glide's image-header parser reader (DefaultImageHeaderParser.Reader, internal)
 * that DownloadProgress's stream cases implement, and its end-of-file exception.
 */
interface ByteReader {
    fun readInt(): Int
    fun readShort(): Short
    fun readFully(length: Int, data: ByteArray): Int
    fun skip(n: Long): Long
}

class EndOfStream : IOException("Unexpectedly reached end of a file")
