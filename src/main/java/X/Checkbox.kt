// material3's Checkbox under its shortened names: E_2.a its colours (the checked box in one colour),
// J_2.a the box, as lowered code calls them with their composer.
package X

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import m0.color
import m0.compose
import m0.omits

object E_2 {
    @JvmStatic
    fun a(checkedColor: Any?, composer: Composer): CheckboxColors = composer.compose { CheckboxDefaults.colors(checkedColor = color(checkedColor)) }
}

object J_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.compose {
        Checkbox(checked, onCheckedChange, modifier ?: Modifier, if (default.omits(3)) true else enabled, colors ?: CheckboxDefaults.colors())
    }
}
