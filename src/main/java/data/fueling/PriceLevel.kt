package data.fueling

import androidx.compose.ui.graphics.Color

/**
 * How a fuel price compares with the prices around it. [value] is the level number the fuel
 * price service sends (a product price's `level`), [color] the colour its marker and legend show.
 * The map's marker types are matched on the declaration order: keep it.
 */
enum class PriceLevel(val value: Int, val color: Color) {
    IMPOSSIBLY_EXPENSIVE(0, Color(0xFF8B0000)),
    UNLIKELY_CHEAP(1, Color(0xFF1B5E20)),
    CHEAPEST(2, Color(0xFF1B5E20)),
    CHEAPER(3, Color(0xFF43A047)),
    CHEAP(4, Color(0xFF9CCC65)),
    AVERAGE(5, Color(0xFFFFB300)),
    EXPENSIVE(6, Color(0xFFE53935)),
    UNLIKELY_EXPENSIVE(7, Color(0xFFE53935)),
    IMPOSSIBLY_CHEAP(8, Color(0xFF1B5E20)),
    UNKNOWN(9, Color(0xFF9E9E9E));

    /** The level's id in the price service's product prices: its level number. */
    val id: Int get() = value

    /** The marker background colour: the level's colour. */
    val b: Color get() = color
}
