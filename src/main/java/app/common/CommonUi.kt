package app.common

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import m0.compose

/** Small helpers of the lowered screens: a cross-fade and a field read by reflection. */
object CommonUi {
    /**
     * Compose's Crossfade(targetState, modifier, label, content), as lowered code calls it; bit 2
     * of the default mask leaves out the animation spec, which is never given.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun <T> visibleContent(
        targetState: T, modifier: Modifier, animationSpec: Any?, label: String, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.compose { Crossfade(targetState, modifier, label = label, content = content as @Composable (T) -> Unit) }

    /**
     * The value of the field [name] that [target]'s class or one of its superclasses declares,
     * private or not; NoSuchFieldException when none does.
     */
    @JvmStatic
    fun readField(target: Any?, name: String): Any? {
        var type: Class<*>? = target!!.javaClass
        while (type != null) {
            val field = runCatching { type.getDeclaredField(name) }.getOrNull()
            if (field != null) return field.apply { isAccessible = true }.get(target)
            type = type.superclass
        }
        throw NoSuchFieldException(name)
    }
}
