/*
 * Pairs a fueling location with its product prices and turns it into a Mapbox map Feature.
 * toMapFeature places a point at the location's coordinates and looks up the price for a default
 * product. It then picks a marker type from affiliation, brand and that price's level, and stores
 * the result as feature properties.
 */
package app.fueling

import app.map.ZalriVanMarkerType
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import data.fueling.Region

data class FuelingLocationWithProductPriceEntity(
    val fuelingLocationEntity: FuelingLocationEntity,
    val fuelingProductPriceEntities: List<FuelingProductPriceEntity>
) {
    /**
     * Returns the first price whose productId matches, or null when none does.
     */
    fun getProductPrice(productId: String): FuelingProductPriceEntity? {
        return this.fuelingProductPriceEntities.firstOrNull { it.productId == productId }
    }

    fun toMapFeature(defaultProductId: String): Feature {
        val fuelingLocation = fuelingLocationEntity
        val point = Point.fromLngLat(fuelingLocation.longitude, fuelingLocation.latitude)
        val fuelingLocationFeature = Feature.fromGeometry(point)
        fuelingLocationFeature.addStringProperty(
            "fueling_location_id_feature_property", fuelingLocation.id
        )
        val fuelingProductPriceEntity = fuelingProductPriceEntities.find { it.productId == defaultProductId }
        // Affiliation is checked first, so an unaffiliated location gets this marker whatever its
        // brand or price.
        val markerType = if (!fuelingLocation.affiliated) ZalriVanMarkerType.FUELING_LOCATION_UNAFFILIATED
        else {
            when (fuelingLocation.brand) {
                Region.BENELUX -> {
                    if (fuelingProductPriceEntity == null) ZalriVanMarkerType.FUELING_LOCATION_PRICE_UNKNOWN
                    else {
                        // Matched on the declaration order of the price levels.
                        when (fuelingProductPriceEntity.findPriceLevel().ordinal) {
                            // For example, a price whose level maps to the entry at ordinal 3 gets
                            // the CHEAPER marker, and any ordinal above 8 falls to UNKNOWN.
                            0, 6, 7 ->
                                ZalriVanMarkerType.FUELING_LOCATION_PRICE_EXPENSIVE

                            1, 2, 8 ->
                                ZalriVanMarkerType.FUELING_LOCATION_PRICE_CHEAPEST

                            3 -> ZalriVanMarkerType.FUELING_LOCATION_PRICE_CHEAPER
                            4 -> ZalriVanMarkerType.FUELING_LOCATION_PRICE_CHEAP
                            5 -> ZalriVanMarkerType.FUELING_LOCATION_PRICE_AVERAGE
                            else -> ZalriVanMarkerType.FUELING_LOCATION_PRICE_UNKNOWN
                        }
                    }
                }

                else -> ZalriVanMarkerType.FUELING_LOCATION_DEFAULT // Default
            }
        }
        // Stores the enum name, so readers of this property match on names.
        fuelingLocationFeature.addStringProperty(
            "map_marker_type_feature_property", markerType.name
        )
        fuelingLocationFeature.addNumberProperty("longitude_feature_property", point.longitude())
        fuelingLocationFeature.addNumberProperty("latitude_feature_property", point.latitude())
        return fuelingLocationFeature
    }
}
