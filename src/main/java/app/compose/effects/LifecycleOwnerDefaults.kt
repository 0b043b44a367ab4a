package app.compose.effects

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.lambdas.FactoryLambda

object LifecycleOwnerDefaults {
    // Uses the UI module's local when it exists and is not deprecated, else a local of its own.
    val fallbackLifecycleOwner: ProvidableCompositionLocal<*> =
        runCatching {
            // Any reflection failure, such as a missing class or method, also selects the local
            // fallback.
            val owner = androidx.lifecycle.LifecycleOwner::class.java.classLoader!!
            val clazz = owner.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val method = clazz.getMethod("getLocalLifecycleOwner")
            // A deprecated getter yields null, which selects the fallback.
            if (method.annotations.any { it is Deprecated }) {
                null
            } else {
                method.invoke(null) as? ProvidableCompositionLocal<*>
            }
        }.getOrNull() ?: staticCompositionLocalOf(FactoryLambda(2))
}
