/*
 * Builds Mapbox style expressions for map markers and parking-zone fills through one Function1
 * whose constructor index picks the branch to run. Most branches cast the receiver to a builder,
 * append to it, and return Unit, while index 5 returns a random Int and index 6 a null check.
 * Branches nest by creating new instances with other indices: case 1 uses 4 as its condition, case
 * 20 draws on 21 and 22, and 21 in turn uses 23 through 27. The index is the only state and is
 * fixed at construction, so an instance can be reused wherever the same branch is wanted.
 */
package app.mapstyle

import app.functions.OneArgFunction
import app.geo.ParkingClassification
import app.ui.common.ViewUtils
import app.ui.util.toHexColor
import app.util.buildCaseSpec
import androidx.compose.ui.graphics.toArgb
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import app.map.style.ParkingZoneStyleKinds as ParkingConfigBuilder
import com.mapbox.maps.extension.style.layers.properties.PropertyValue as LayerProperty
import kotlin.random.Random

/**
 * The index is never range-checked, so any value not matched below, including negatives, falls to
 * the else branch. A receiver of the wrong type, or null, makes the cast in its branch throw.
 */
class StyleExpressionFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            // This is a linear zoom ramp: at zoom 12.5 the value is 0.4 + 0.6 × (3.5 / 7) = 0.7,
            // and Mapbox holds the end values outside 9 to 16. Cases 7, 10 and 17 append the same
            // stops.
            0 -> { // zoom interpolation: 9 -> 0.4, 16 -> 1.0
                val ib = receiver as InterpolateBuilder
                ib.linear()
                ib.zoom()
                ib.value(9.0); ib.value(0.4)
                ib.value(16.0); ib.value(1.0)
                Unit
            }
            1 -> { // offset (16, -34) for carwash markers, else (12, -34)
                val eb = receiver as ExpressionBuilder
                // In a case expression the first value follows its condition and the last is the
                // fallback, so the order of these two offsets decides which markers get 16.
                eb.condition(StyleExpressionFunction(4))
                eb.offset(listOf(16.0, -34.0))
                eb.offset(listOf(12.0, -34.0))
                Unit
            }
            2 -> { // stop at 11.9: offset (12, -34)
                val eb = receiver as ExpressionBuilder
                // Each call appends a number and then its offset as a pair, so the stop must come
                // before the offset.
                eb.number(11.9)
                eb.offset(listOf(12.0, -34.0))
                Unit
            }
            3 -> { // stop at 12.0: offset (32, -36)
                val eb = receiver as ExpressionBuilder
                eb.number(12.0)
                eb.offset(listOf(32.0, -36.0))
                Unit
            }
            4 -> { // marker type == CARWASH_LOCATION
                val eb = receiver as ExpressionBuilder
                // Passes the builder, the property key and the expected value to
                // ViewUtils.propertyEquals. Cases 8, 9 and 11 to 16 differ only in the expected
                // value.
                ViewUtils.propertyEquals(eb, "\$this\$eq", "map_marker_type_feature_property", "CARWASH_LOCATION")
                Unit
            }
            // The receiver is ignored, and nextInt excludes its bound, so the largest result is
            // 2147418111 + 65536.
            5 -> Random.nextInt(2147418112) + 65536 // random value in [65536, Int.MAX_VALUE]
            // Returns a Boolean rather than Unit, unlike the builder branches.
            6 -> receiver == null
            7 -> { // zoom interpolation: 9 -> 0.4, 16 -> 1.0
                val ib = receiver as InterpolateBuilder
                ib.linear()
                ib.zoom()
                ib.value(9.0); ib.value(0.4)
                ib.value(16.0); ib.value(1.0)
                Unit
            }
            8 -> { // marker type == FUELING_LOCATION_UNAFFILIATED
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "map_marker_type_feature_property", "FUELING_LOCATION_UNAFFILIATED")
                Unit
            }
            9 -> { // marker type == FUELING_LOCATION_DEFAULT
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "map_marker_type_feature_property", "FUELING_LOCATION_DEFAULT")
                Unit
            }
            10 -> { // Dup of 7
                val ib = receiver as InterpolateBuilder
                ib.linear()
                ib.zoom()
                ib.value(9.0); ib.value(0.4)
                ib.value(16.0); ib.value(1.0)
                Unit
            }
            11 -> { // eq CHEAPEST
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "map_marker_type_feature_property", "FUELING_LOCATION_PRICE_CHEAPEST")
                Unit
            }
            12 -> { // eq CHEAPER
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "map_marker_type_feature_property", "FUELING_LOCATION_PRICE_CHEAPER")
                Unit
            }
            13 -> { // eq CHEAP
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "map_marker_type_feature_property", "FUELING_LOCATION_PRICE_CHEAP")
                Unit
            }
            14 -> { // eq AVERAGE
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "map_marker_type_feature_property", "FUELING_LOCATION_PRICE_AVERAGE")
                Unit
            }
            15 -> { // eq EXPENSIVE
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "map_marker_type_feature_property", "FUELING_LOCATION_PRICE_EXPENSIVE")
                Unit
            }
            16 -> { // eq UNKNOWN
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "map_marker_type_feature_property", "FUELING_LOCATION_PRICE_UNKNOWN")
                Unit
            }
            17 -> { // zoom interpolation: 9 -> 0.4, 16 -> 1.0
                val ib = receiver as InterpolateBuilder
                ib.linear()
                ib.zoom()
                ib.value(9.0); ib.value(0.4)
                ib.value(16.0); ib.value(1.0)
                Unit
            }
            // At zoom 15.5 this gives 0.85.
            18 -> { // zoom interpolation: 15 -> 0.7, 16 -> 1.0
                val ib = receiver as InterpolateBuilder
                ib.linear()
                ib.zoom()
                ib.value(15.0); ib.value(0.7)
                ib.value(16.0); ib.value(1.0)
                Unit
            }
            // At zoom 14.5 this gives 0.5. The range ends at 15, where case 18's range begins, and
            // both give 0.7 there.
            19 -> { // zoom interpolation: 14 -> 0.3, 15 -> 0.7
                val ib = receiver as InterpolateBuilder
                ib.linear()
                ib.zoom()
                ib.value(14.0); ib.value(0.3)
                ib.value(15.0); ib.value(0.7)
                Unit
            }
            20 -> { // parking zone fill: color and opacity by classification
                // Sets two paint properties on the same layer, each from its own case expression.
                val fl: Layer = receiver as FillLayer
                val caseB = ExpressionBuilder("case")
                // Only FREE is tested, so every other classification, such as AVERAGE, takes the
                // PROHIBITED color.
                caseB.condition(StyleExpressionFunction(22))
                caseB.string(toHexColor(ParkingClassification.FREE.color.toArgb()))
                caseB.string(toHexColor(ParkingClassification.PROHIBITED.color.toArgb()))
                val fillColor = caseB.build()
                fl.setProperty(LayerProperty("fill-color", fillColor))
                // The opacity of each zone comes from case 21, independently of the color choice
                // above.
                val fillOpacity = buildCaseSpec(StyleExpressionFunction(21))
                fl.setProperty(LayerProperty("fill-opacity", fillOpacity))
                Unit
            }
            21 -> { // fill opacity by classification, 0.0 otherwise
                val eb = receiver as ExpressionBuilder
                // Conditions are tried in order and the first match wins. A feature classified
                // AVERAGE fails the FREE and CHEAP tests and gets 0.25, while one matching none of
                // the five classifications gets the trailing 0.0.
                eb.condition(StyleExpressionFunction(23))
                eb.number(0.15)
                eb.condition(StyleExpressionFunction(24))
                eb.number(0.10)
                eb.condition(StyleExpressionFunction(25))
                eb.number(0.25)
                eb.condition(StyleExpressionFunction(26))
                eb.number(0.50)
                eb.condition(StyleExpressionFunction(27))
                eb.number(0.75)
                eb.number(0.0)
                Unit
            }
            22 -> { // fill-color condition
                val eb = receiver as ExpressionBuilder
                // This is the same test as case 23, kept as a separate index so each case
                // expression builds its own condition.
                ViewUtils.propertyEquals(eb, "\$this\$eq", "parking_zone_classification_type_feature_property", "FREE")
                Unit
            }
            23 -> { // opacity FREE
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "parking_zone_classification_type_feature_property", "FREE")
                Unit
            }
            24 -> { // opacity CHEAP
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "parking_zone_classification_type_feature_property", "CHEAP")
                Unit
            }
            25 -> { // opacity AVERAGE
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "parking_zone_classification_type_feature_property", "AVERAGE")
                Unit
            }
            26 -> { // opacity EXPENSIVE
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "parking_zone_classification_type_feature_property", "EXPENSIVE")
                Unit
            }
            27 -> { // opacity EXTREMELY_EXPENSIVE
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "parking_zone_classification_type_feature_property", "EXTREMELY_EXPENSIVE")
                Unit
            }
            // Compares the classification property with PROHIBITED, in the same form as cases 22
            // to 27.
            28 -> { // classification == PROHIBITED
                val eb = receiver as ExpressionBuilder
                ViewUtils.propertyEquals(eb, "\$this\$eq", "parking_zone_classification_type_feature_property", "PROHIBITED")
                Unit
            }
            else -> { // 0.5 when the condition holds, else 0.8
                val eb = receiver as ExpressionBuilder
                // The condition comes from ParkingConfigBuilder with argument 0. It is followed by
                // the value used when the condition holds and then the fallback.
                eb.condition(ParkingConfigBuilder(0))
                eb.number(0.5)
                eb.number(0.8)
                Unit
            }
        }
    }
}
