@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

// material3's LocalMinimumInteractiveComponentEnforcement under its shortened name: `c` is the
// local, `a` (or `provides`) the value that a CompositionLocalProvider hands down.
package X

import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

@Suppress("DEPRECATION")
class J1_2(private val local: ProvidableCompositionLocal<Boolean>) {
    fun a(value: Boolean): ProvidedValue<Boolean> = local.provides(value)

    infix fun provides(value: Boolean): ProvidedValue<Boolean> = local.provides(value)

    companion object {
        @JvmField
        val c = J1_2(LocalMinimumInteractiveComponentEnforcement)
    }
}
