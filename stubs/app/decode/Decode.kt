package decode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Paint
import android.graphics.drawable.Drawable
import q5.f_2 as ScaleMode
import display.size.Size
import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/*
 * Stand-ins for the image loader's bitmap decoder internals (Coil's BitmapFactoryDecoder and its
 * helpers) as DispatchLambda kind 5 reads them: the request with its options and source, the
 * exception-catching source, the EXIF policy and result, the decode result.
 */

/** The decode request: options, image source and EXIF orientation policy. */
class DecodeRequest(
    @JvmField val options: DecodeOptions,
    @JvmField val source: ImageSource,
    @JvmField val orientationMode: DecodeMode,
)

/** The request options the decoder reads. */
class DecodeOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config?,
    @JvmField val colorSpace: ColorSpace?,
    @JvmField val size: Size,
    @JvmField val scale: ScaleMode,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultiplied: Boolean,
    @JvmField val preventUpscale: Boolean,
)

/** An image source: its bytes and optional metadata. */
interface ImageSource {
    fun openSource(): Source

    fun metadata(): Any?
}

/** Source metadata that carries a density. */
interface DensityCarrier {
    val density: Int
}

/** When EXIF orientation is applied. */
enum class DecodeMode { NONE, EXIF, ALWAYS }

/** The MIME types whose EXIF orientation is read. */
object MimeTypes {
    @JvmField val supported: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** A rotation in degrees and whether the image is mirrored. */
class Orientation(@JvmField val degrees: Int, @JvmField val isFlipped: Boolean) {
    companion object {
        @JvmField val NONE = Orientation(0, false)
    }
}

/** The decoded drawable and whether it was sampled. */
class DecodeResult(@JvmField val drawable: Drawable, @JvmField val isSampled: Boolean)

/** The paint the decoder transforms bitmaps with. */
object PaintHolder {
    @JvmField val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}

/** A source that keeps a read failure for later instead of throwing it into BitmapFactory. */
class BoundedSource(delegate: Source) : ForwardingSource(delegate) {
    @JvmField var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        exception = e
        throw e
    }
}

/** An input stream over the image bytes that the EXIF reader reads. */
class ExifStream(delegate: InputStream) : java.io.FilterInputStream(delegate)
