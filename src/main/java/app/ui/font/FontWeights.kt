package app.ui.font

import androidx.compose.ui.text.font.FontWeight

/** The weights of the app's texts: an emphasized row (a total) is set in bold. */
object FontWeights {
    @JvmField
    val EMPHASIZED: FontWeight = FontWeight.Bold
}
