package exif

import android.media.ExifInterface
import decode.ExifStream

/** Stand-in for the decoder's EXIF reader (library internal): hands on to android.media.ExifInterface's orientation tag. */
class ExifReader(stream: ExifStream) {
    private val exif = ExifInterface(stream)

    fun readOrientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
