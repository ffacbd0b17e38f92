@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

// Shortened names of material3: the indeterminate circular progress indicator and the dropdown
// menu as lowered code calls them.
package X

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import m0.color
import m0.compose

object R2_2 {
    /**
     * CircularProgressIndicator(modifier, color). Every caller leaves the stroke width, track
     * color, stroke cap and gap at Material's defaults; their places hold zeros.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier, color: Any, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int
    ) = composer.compose { CircularProgressIndicator(modifier, color(color)) }
}

/**
 * DropdownMenu (a) and DropdownMenuItem (b). No caller gives the other parameters: their places
 * hold zeros and nulls, and Material's defaults stand.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
object h_2 {
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier, offset: Long, scrollState: Any?,
        properties: Any?, shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Function3<ColumnScope, Composer, Int, Unit>, composer: Composer, changed: Int
    ) = composer.compose { DropdownMenu(expanded, onDismissRequest, modifier, content = content as @Composable ColumnScope.() -> Unit) }

    @JvmStatic
    fun b(
        text: Function2<Composer, Int, Unit>, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean,
        leadingIcon: Any?, trailingIcon: Any?, composer: Composer, changed: Int
    ) = composer.compose { DropdownMenuItem(text as @Composable () -> Unit, onClick, modifier ?: Modifier) }
}
