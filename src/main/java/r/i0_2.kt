package r

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

/** fadeIn / fadeOut with their default values (mask 3: both left out), scaleIn / scaleOut. */
object i0_2 {
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (animationSpec == null) fadeIn() else fadeIn(animationSpec)

    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (animationSpec == null) fadeOut() else fadeOut(animationSpec)

    /** scaleIn(animationSpec, initialScale) with the default transform origin. */
    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>?, initialScale: Float, mask: Int): EnterTransition =
        if (animationSpec == null) scaleIn(initialScale = initialScale) else scaleIn(animationSpec, initialScale)

    /** scaleOut with its default values. */
    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (animationSpec == null) scaleOut() else scaleOut(animationSpec)
}
