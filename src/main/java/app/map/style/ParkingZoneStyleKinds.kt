package app.map.style

import androidx.compose.ui.graphics.toArgb
import app.geo.ParkingClassification
import app.mapstyle.ExpressionBuilder
import app.mapstyle.InterpolateBuilder
import app.theme.AppColors
import app.ui.common.ViewUtils
import app.ui.util.toHexColor

/**
 * Kinds 0 to 6 of the lowered parking/config/ParkingConfigBuilder.kt (left out: its other kinds
 * name what the tree doesn't tell), which the map style's builders call: the zone classification
 * conditions, the zone line colours and two zoom interpolations.
 */
class ParkingZoneStyleKinds(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0, 1, 2, 3 -> ViewUtils.propertyEquals(o as ExpressionBuilder, "\$this\$eq", "parking_zone_classification_type_feature_property", "PROHIBITED")
            4 -> {
                val builder = o as ExpressionBuilder
                // Each comparison is followed by its colour; the fallback colour comes last.
                builder.eq { it.get("parking_zone_classification_type_feature_property"); it.literal("FREE") }
                builder.literal(toHexColor(ParkingClassification.FREE.color.toArgb()))
                builder.eq { it.get("parking_zone_classification_type_feature_property"); it.literal("PROHIBITED") }
                builder.literal(toHexColor(ParkingClassification.PROHIBITED.color.toArgb()))
                builder.literal(toHexColor(AppColors.fallbackZoneColor.toArgb()))
            }
            else -> (o as InterpolateBuilder).apply {
                linear()
                zoom()
                // Kind 5: 9 -> 0.5, 15 -> 1.0, 16 -> 1.1; kind 6: 0 -> 0.5, 16 -> 1.0.
                (if (kind == 5) listOf(9.0, 0.5, 15.0, 1.0, 16.0, 1.1) else listOf(0.0, 0.5, 16.0, 1.0)).forEach(::value)
            }
        }
        return Unit
    }
}
