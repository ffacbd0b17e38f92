// A shortened bag; its Compose member: b is BorderStroke(width in dp, color); m is Kotlin's listOf(element).
package i6

import androidx.compose.foundation.BorderStroke
import m0.color
import m0.dp

object l_2 {
    @JvmStatic fun b(width: Any, color: Any): BorderStroke = BorderStroke(dp(width), color(color))

    /** A list of the one element (CollectionsKt.listOf). */
    @JvmStatic fun <T> m(element: T): List<T> = listOf(element)
}
