package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font family (ButtonDefaults' six fonts), by the name the connector views use. */
object AppFonts {
    val family: FontFamily get() = ButtonDefaults.fontFamily.family
}
