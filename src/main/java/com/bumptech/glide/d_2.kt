package com.bumptech.glide

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * A bag of shortened helpers; each member says what it is.
 */
object d_2 {
    /** Compose's BackHandler: [onBack] takes the back press while [enabled]. */
    @Composable
    fun c(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)
}
