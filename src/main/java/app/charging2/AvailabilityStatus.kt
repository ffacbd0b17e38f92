package app.charging2

import androidx.compose.ui.graphics.Color

/** Whether a charging connector is free, with the colour its dot and legend show. */
enum class AvailabilityStatus(val color: Color) {
    AVAILABLE(Color(0xFF2E7D32)),
    UNAVAILABLE(Color(0xFFC62828)),
    UNKNOWN(Color(0xFF9E9E9E));
}
