package app.ui.util

// Moved out of the lowered app/ui/util/ComposeUtils.kt (left out), which the map style's colours need.

fun toHexColor(color: Int): String {
    // This drops the first two of the eight hex digits. For example, 0xFF336699 gives "#336699".
    // The hex string is zero-padded to eight digits, so this holds for every alpha value.
    return "#" + String.format("%08x", color).substring(2)
}
