package app.ui.util

// Moved out of the lowered app/ui/util/ComposeUtils.kt (left out), which the map style's colours need.

fun toHexColor(color: Int): String {
    // This drops the first two of the eight hex digits. For example, 0xFF336699 gives "#336699".
    // It relies on toHexString returning eight digits, which happens only when the top byte is at
    // least 0x10.
    return "#" + Integer.toHexString(color).substring(2)
}
