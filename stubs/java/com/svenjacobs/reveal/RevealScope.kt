// Stand-in for Reveal's RevealScope (com.svenjacobs.reveal), which no registry serves. No overlay
// is drawn: a revealable keeps the modifier it is given, so the content it wraps shows as it is.
package com.svenjacobs.reveal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

interface RevealScope {
    @Suppress("UNUSED_PARAMETER")
    fun Modifier.revealable(key: Any, shape: Any? = null, padding: PaddingValues = PaddingValues(0.dp)): Modifier = this
}
