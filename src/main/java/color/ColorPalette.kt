package color

import android.graphics.Color
import app.color.ImageColorStats
import app.color.LabColor
import kotlin.math.sqrt

/**
 * Colour and vector arithmetic shared by the wallpaper selection and the similar-wallpaper
 * search: cosine similarity of embeddings, hex colours to Lab, and how well a wallpaper's colours
 * match the liked and disliked ones.
 */
class ColorPalette {

    /** Lab colour of "#RRGGBB" (or "RRGGBB"); null when the text is not a colour. */
    fun hexToLab(hex: String): LabColor? {
        val rgb = parseHex(hex) ?: return null
        val r = ImageColorStats.srgbToLinear(Color.red(rgb) / 255f)
        val g = ImageColorStats.srgbToLinear(Color.green(rgb) / 255f)
        val b = ImageColorStats.srgbToLinear(Color.blue(rgb) / 255f)
        val fx = ImageColorStats.labPivot((0.4124f * r + 0.3576f * g + 0.1805f * b) / 0.95047f)
        val fy = ImageColorStats.labPivot(0.2126f * r + 0.7152f * g + 0.0722f * b)
        val fz = ImageColorStats.labPivot((0.0193f * r + 0.1192f * g + 0.9505f * b) / 1.08883f)
        return LabColor(116f * fy - 16f, 500f * (fx - fy), 200f * (fy - fz))
    }

    /** CIE76 distance (delta E) between two hex colours; null when either does not parse. */
    fun distance(hex1: String, hex2: String): Float? {
        val a = hexToLab(hex1) ?: return null
        val b = hexToLab(hex2) ?: return null
        return labDistance(a, b)
    }

    fun labDistance(a: LabColor, b: LabColor): Float {
        val dl = a.lightness - b.lightness
        val da = a.aComponent - b.aComponent
        val db = a.bComponent - b.bComponent
        return sqrt(dl * dl + da * da + db * db)
    }

    /**
     * Colour affinity of a wallpaper in -1..1. Each of its colours takes the net preference
     * (likes - dislikes) / (likes + dislikes) of the stored colours within [MATCH_DISTANCE]
     * delta E, weighted by closeness; colours with no close stored colour count 0.
     */
    fun colorAffinity(colors: List<String>, preferences: Map<String, Float>): Float {
        if (colors.isEmpty() || preferences.isEmpty()) return 0f
        val stored = preferences.mapNotNull { (hex, score) -> hexToLab(hex)?.let { it to score } }
        var total = 0f
        for (hex in colors) {
            val lab = hexToLab(hex) ?: continue
            var weighted = 0f
            var weights = 0f
            for ((storedLab, score) in stored) {
                val d = labDistance(lab, storedLab)
                if (d < MATCH_DISTANCE) {
                    val w = 1f - d / MATCH_DISTANCE
                    weighted += w * score
                    weights += w
                }
            }
            if (weights > 0f) total += weighted / weights
        }
        return (total / colors.size).coerceIn(-1f, 1f)
    }

    companion object {
        /** Colours further apart than this delta E are treated as unrelated. */
        const val MATCH_DISTANCE = 25f

        /** Cosine of the angle between two vectors; 0 for empty or mismatched vectors. */
        @JvmStatic
        fun cosineSimilarity(a: FloatArray, b: FloatArray): Float {
            if (a.size != b.size || a.isEmpty()) return 0f
            var dot = 0.0
            var na = 0.0
            var nb = 0.0
            for (i in a.indices) {
                dot += a[i].toDouble() * b[i]
                na += a[i].toDouble() * a[i]
                nb += b[i].toDouble() * b[i]
            }
            val denom = sqrt(na) * sqrt(nb)
            return if (denom > 0) (dot / denom).toFloat() else 0f
        }

        /** Scales [v] to unit length; a zero vector is returned as it is. */
        @JvmStatic
        fun normalize(v: FloatArray): FloatArray {
            var sq = 0.0
            for (x in v) sq += x.toDouble() * x
            if (sq == 0.0) return v
            val norm = sqrt(sq).toFloat()
            return FloatArray(v.size) { v[it] / norm }
        }

        @JvmStatic
        fun parseHex(hex: String): Int? {
            val digits = hex.trim().removePrefix("#")
            if (digits.length != 6 && digits.length != 8) return null
            val value = digits.toLongOrNull(16) ?: return null
            return (value and 0xFFFFFF).toInt() or (0xFF shl 24)
        }

        /** "#RRGGBB" of an ARGB colour int. */
        @JvmStatic
        fun toHex(color: Int): String = String.format("#%06X", color and 0xFFFFFF)
    }
}
