/*
 * Implements a single zero-argument function whose invoke switches on kind and treats target as a
 * different type in each branch, so one class covers many small callbacks. Some branches only act
 * and return Unit: they drain queued change notifications, mark layout or measurement dirty, run a
 * scoped block, dispatch positioning inside a trace section, or advance a counter. Others build
 * and return a value, such as an input-method service, an input connection, a decoded bitmap
 * wrapped in a DecodeResult, or a boolean check. Every branch casts target directly, so pairing a
 * kind with a target of another type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import animation.ExitState
import app.settings.ListenerAdapter
import app.settings.ListenerOwner
import cache.PhotoCache
import decode.BoundedSource
import decode.DecodeMode
import decode.DecodeRequest
import decode.DecodeResult
import decode.DensityCarrier
import decode.ExifStream
import decode.MimeTypes
import decode.Orientation
import decode.PaintHolder
import app.coroutines.DispatcherProvider
import q5.f_2 as ScaleMode
import display.size.Size
import exif.ExifReader
import image.ImageState
import imaging.ImageMath
import kotlin.jvm.internal.Lambda
import layout.ChildSlot
import layout.RecordSource
import lifecycle.LifecycleTarget
import measure.MeasureScope
import model.ModelNodeWrapper
import node.AppSession
import node.DrawableNode
import node.ViewNode
import okio.RealBufferedSource
import owner.StateOwner
import popup.PopupHolder
import position.PositionHolder
import scaling.ScaleMath
import store.ZeroStore
import textinput.ViewHolder
import transition.ExitPhase
import vector.SlotList

/** Runs one of several small actions on [target], selected by [kind]. */
class DispatchLambda(val kind: Int, val target: Any?) : Lambda<Any?>(0),
    Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Collects nodes from both queues into one set, empties the queues, then notifies each
            // collected node once.
            val holder = target as CallbackHolder
            val pendingKeys = holder.pendingKeys
            val pendingNodes = holder.pendingNodes
            val layoutKeys = holder.pendingLayoutKeys
            // The flag is cleared before the queues are drained.
            holder.scheduled = false

            // HashSet keeps every collected node only once
            val collected = HashSet<DrawableNode>()
            // Layout nodes and layout keys are parallel lists, so entry i of one belongs with
            // entry i of the other; only the head of an attached node's chain is collected.
            val layoutNodes = holder.pendingLayoutNodes
            val layoutContent = layoutNodes.content
            val layoutSize = layoutNodes.size
            for (i in 0 until layoutSize) {
                val node = layoutContent[i] as ViewNode
                val key = layoutKeys.content[i] as LocalKey
                val head = node.nodeChain.head
                if (head.isAttached) {
                    CallbackHolder.collect(head, key, collected)
                }
            }
            // Both lists are emptied together so they stay the same length for the next batch.
            layoutNodes.clear()
            layoutKeys.clear()

            val content = pendingNodes.content
            val size = pendingNodes.size
            // Same pairing rule as above, by index with pendingKeys, but here the node itself is
            // checked and collected.
            for (i in 0 until size) {
                val node = content[i] as DrawableNode
                val key = pendingKeys.content[i] as LocalKey
                if (node.isAttached) {
                    CallbackHolder.collect(node, key, collected)
                }
            }
            pendingNodes.clear()
            pendingKeys.clear()

            // Jetzt: Dispatch
            for (node in collected) {
                node.notifyChanged()
            }
            Unit
        }

        1 -> {
            // Sets the measure pass dirty and, only if a lookahead pass exists, sets that pass
            // dirty too.
            val delegate = (target as ViewNode).layoutDelegate
            delegate.measurePass.measureDirty = true
            delegate.lookaheadPass?.lookaheadDirty = true
            Unit
        }

        2 -> {
            // The block runs on the shared scope first, so the outline built afterwards uses
            // whatever shape, size, direction and density the block left there.
            val block = target as (MeasureScope) -> Any?
            val scope = AppSession.sharedScope
            block(scope)
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }

        3 -> (target as () -> Any?)()
        // Returns the owner's current state value, cast to ImageState.
        4 -> (target as StateOwner).state.value as ImageState
        5 -> {
            val request = target as DecodeRequest
            val options = BitmapFactory.Options()
            val decodeOptions = request.options
            val imageSource = request.source
            // Reads go through BoundedSource, which can hold an exception; that exception is
            // rethrown after each pass over the data.
            val wrapped = BoundedSource(imageSource.openSource())
            val buffered = RealBufferedSource(wrapped)
            options.inJustDecodeBounds = true
            // Reading from peek() leaves the buffered stream unconsumed, so this bounds-only pass
            // fills outWidth, outHeight, outMimeType and outConfig without losing data for the
            // full decode.
            BitmapFactory.decodeStream(buffered.peek().inputStream(), null, options)
            wrapped.exception?.let { throw it }
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            val orientation = run orientation@{
                when (request.orientationMode) {
                    DecodeMode.NONE -> return@orientation Orientation.NONE
                    DecodeMode.EXIF -> {
                        if (mimeType == null || !MimeTypes.supported.contains(mimeType)) {
                            return@orientation Orientation.NONE
                        }
                    }

                    DecodeMode.ALWAYS -> {}
                }

                // EXIF is read only for NONE-free paths, meaning EXIF mode with a supported mime
                // type, or ALWAYS; for example, code 7 gives flipped true and 90 degrees, and code
                // 3 gives 180 degrees without a flip.
                val exif = ExifReader(ExifStream(buffered.peek().inputStream()))
                val code = exif.readOrientation()
                val flipped = code == 2 || code == 7 || code == 4 || code == 5
                val degrees = when (exif.readOrientation()) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                Orientation(degrees, flipped)
            }
            val degrees = orientation.degrees
            val flipped = orientation.isFlipped
            wrapped.exception?.let { throw it }
            options.inMutable = false
            val colorSpace = decodeOptions.colorSpace
            val context = decodeOptions.context
            val size = decodeOptions.size
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = decodeOptions.premultiplied
            var config: Bitmap.Config? = decodeOptions.config

            // Rotating or flipping needs a software bitmap
            if ((flipped || degrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }

            // RGB_565 is used only when allowed, when ARGB_8888 was chosen and when the bounds
            // pass reported a JPEG.
            if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }

            // A source reported as RGBA_F16 keeps that config unless a hardware bitmap was
            // requested.
            options.inPreferredConfig =
                if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

            val metadata = imageSource.metadata()
            // With default size and density metadata, the density ratio scales the image to the
            // display's dpi instead of sampling.
            if (metadata is DensityCarrier && size == Size.DEFAULT) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else if (options.outWidth > 0 && options.outHeight > 0) {
                // For 90 or 270 degrees, width and height are swapped so the target size applies
                // to the image as it will be shown.
                val rotated = degrees == 90 || degrees == 270
                val srcWidth = if (rotated) options.outHeight else options.outWidth
                val srcHeight = if (rotated) options.outWidth else options.outHeight
                val scale = decodeOptions.scale
                val dstWidth = if (size == Size.DEFAULT) srcWidth else ScaleMath.toPx(size.width, scale)
                val dstHeight = if (size == Size.DEFAULT) srcHeight else ScaleMath.toPx(size.height, scale)
                // For example, with a 4000x3000 source and a 1000x1000 target, the ratios are
                // highestOneBit(4)=4 and highestOneBit(3)=2; FILL picks 2 and FIT picks 4.
                val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                var sampleSize = when (scale) {
                    ScaleMode.FILL -> Math.min(widthRatio, heightRatio)
                    ScaleMode.FIT -> Math.max(widthRatio, heightRatio)
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                // Continuing that example, FILL with sample 2 gives scales 0.5 and 0.667 and keeps
                // 0.667; FIT with sample 4 gives 1.0 and 1.333 and keeps 1.0, so no further
                // scaling happens.
                var scaleFactor = when (scale) {
                    ScaleMode.FILL -> Math.max(widthScale, heightScale)
                    ScaleMode.FIT -> Math.min(widthScale, heightScale)
                }
                // Capping at 1.0 means the decoded image never exceeds its sampled size when
                // upscaling is prevented.
                if (decodeOptions.preventUpscale && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val unscaled = scaleFactor == 1.0
                options.inScaled = !unscaled
                if (!unscaled) {
                    // Express the remaining scale as a density ratio
                    if (scaleFactor > 1.0) {
                        // BitmapFactory scales by inTargetDensity/inDensity, and using
                        // Int.MAX_VALUE on one side keeps that ratio precise; a factor of 2.0
                        // gives about MAX/2 against MAX.
                        options.inDensity = ImageMath.round(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = ImageMath.round(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }

            // use closes the buffered source after the full decode.
            val decoded = buffered.use {
                BitmapFactory.decodeStream(it.inputStream(), null, options)
            }

            wrapped.exception?.let { throw it }

            var bitmap = decoded
                ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            // The bitmap's density is set to the display's dpi.
            bitmap.density = context.resources.displayMetrics.densityDpi
            if (flipped || degrees > 0) {
                val matrix = Matrix()
                // A flip and a rotation both pivot on the center; a flip is applied before the
                // rotation.
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (degrees > 0) {
                    matrix.postRotate(degrees.toFloat(), centerX, centerY)
                }
                // For example, rotating a 400x300 image by 90 degrees about (200,150) maps the
                // bounds to left 50, top -50, so the translation shifts the image by (-50, 50)
                // into a 300x400 bitmap.
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                // Move the transformed image back to the origin
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                val transformed = if (degrees == 90 || degrees == 270) {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, PaintHolder.paint)
                // The source bitmap is recycled once it has been drawn, and only the transformed
                // copy is kept.
                bitmap.recycle()
                bitmap = transformed
            }
            val drawable = BitmapDrawable(context.resources, bitmap)
            // The result is flagged as sampled when decoding subsampled the image or applied a
            // density scale.
            val sampled = options.inSampleSize > 1 || options.inScaled
            DecodeResult(drawable, sampled)
        }

        6 -> {
            (target as LifecycleTarget).refresh()
            Unit
        }

        7 -> {
            val holder = target as PositionHolder
            // The pending reference is cleared before dispatch, and dispatch then runs inside a
            // trace section.
            holder.pending = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                holder.dispatchOnPositioned() // If this throws, finally ensures endSection is called
            } finally {
                Trace.endSection()
            }
            Unit
        }

        8 -> {
            val cache = target as PhotoCache
            // The counter advances only when it still equals this cache's index; with index 3, a
            // state of 3 becomes 4, while a state of 4 stays the same.
            val index = cache.index
            val state = cache.indexState
            if (index == state.intValue()) {
                state.setIntValue(state.intValue() + 1)
            }
            Unit
        }

        // Looks up the input method service through the held view's context.
        9 -> (target as ViewHolder).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        10 -> {
            val holder = target as ViewHolder
            // Passing false creates a connection that is not a full editor.
            BaseInputConnection(holder.view, false)
        }

        11 -> {
            val exit = target as ExitState
            // True only when the transition's current state and its target state are both
            // PostExit.
            exit.transition.currentState() == ExitPhase.PostExit && exit.targetState.value == ExitPhase.PostExit
        }

        // Returns the wrapper's dispatcher, cast to DispatcherProvider.
        12 -> (target as ModelNodeWrapper).dispatcher as DispatcherProvider
        13 -> (target as ZeroStore).compute()
        14 -> {
            val owner = target as ListenerOwner
            // Wraps the owner in a new ListenerAdapter, passing 0 as its second argument.
            ListenerAdapter(owner, 0)
        }

        15 -> {
            val slot = target as ChildSlot
            // The composition is invalidated only when the slot is not marked skipped, and nothing
            // happens when it is null.
            if (!(slot.skipped.value as Boolean)) {
                slot.composition?.invalidate()
            }
            Unit
        }

        16 -> {
            // Does work only when the recorded child count differs from the root's current child
            // count.
            val record = (target as RecordSource).record()
            val root = record.root
            val count = (root.children() as SlotList).vector.size
            if (record.childCount != count) {
                val slots = record.slots
                val values = slots.values
                val metadata = slots.metadata
                // Each metadata word describes a group of eight slots, and group i covers value
                // indices 8i to 8i+7.
                val lastIndex = metadata.size - 2

                // Scan the map's control bytes and mark every occupied slot dirty
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // The result is 8 for i below lastIndex, because the shifted sign bit
                            // is 0, and 7 for i equal to lastIndex, because the inverse of 0 is -1
                            // and the shift yields 1.
                            val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until groupSize) {
                                // Each byte is examined from the lowest up, and a byte value below
                                // 128 marks its slot's ChildSlot dirty.
                                if ((0xffL and word) < 128L) {
                                    (values[(i shl 3) + j] as ChildSlot).dirty = true
                                }
                                word = word shr 8
                            }

                            // Only the final, shorter group ends the loop from inside this check.
                            if (groupSize != 8) break
                        }

                        if (i == lastIndex) break
                        i++
                    }
                }

                // A root with a lookahead root gets a lookahead remeasure unless a measure is
                // already pending; otherwise a remeasure is requested only when the root is not
                // measured.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutDelegate.measurePending) {
                        ViewNode.requestLookaheadRemeasure(root, false, 7)
                    }
                } else if (!root.isMeasured()) {
                    ViewNode.requestRemeasure(root, false, 7)
                }
            }
            Unit
        }

        else -> {
            val popup = target as PopupHolder
            // True only when the parent coordinates exist and are valid and the popup content size
            // is known.
            PopupHolder.parentCoordinates(popup)?.takeIf { it.isValid() } != null &&
                popup.popupContentSize != null
        }
    }
}
