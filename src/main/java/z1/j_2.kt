package z1

import androidx.compose.ui.layout.ContentScale

/** ContentScale.Companion: a = Crop (the wallpaper tiles fill their cell). */
object j_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
