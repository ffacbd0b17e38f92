package font

/**
 * One font of app.theme's family.
 */
class Font(val font: androidx.compose.ui.text.font.Font)
