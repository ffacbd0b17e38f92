package app.geo

import androidx.compose.ui.graphics.Color

/**
 * A parking zone's cost class at a time, by the level text of its cost indications, with the
 * colour the map fills the zone with. Where indications overlap the later entry wins, so the
 * entries go from free to prohibited.
 */
enum class ParkingClassification(val value: String, val color: Color) {
    FREE("FREE", Color(0xFF43A047)),
    CHEAP("CHEAP", Color(0xFF9CCC65)),
    AVERAGE("AVERAGE", Color(0xFFFFB300)),
    EXPENSIVE("EXPENSIVE", Color(0xFFF57C00)),
    EXTREMELY_EXPENSIVE("EXTREMELY_EXPENSIVE", Color(0xFFD32F2F)),
    DAY("DAY", Color(0xFF5C6BC0)),
    PARK_AND_RIDE("PARK_AND_RIDE", Color(0xFF1E88E5)),
    PROHIBITED("PROHIBITED", Color(0xFF424242));
}
