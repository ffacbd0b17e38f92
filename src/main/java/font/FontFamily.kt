package font

/**
 * The app's font family, made from its fonts.
 */
class FontFamily(fonts: List<Font>) {
    val family = androidx.compose.ui.text.font.FontFamily(fonts.map { it.font })
}
