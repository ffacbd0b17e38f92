/*
 * Combines a parking zone with its cost indications to pick the indication in force now and export
 * the zone as a Mapbox multipolygon feature. toFeature calls findCurrentCostIndication, so the
 * classification property reflects the clock at conversion time. It falls back to "FREE" when no
 * indication covers the current instant.
 */
package app.parking3

import app.util3.AppUtils
import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point

data class ParkingZoneWithCostIndicationsEntity(
    val parkingZoneEntity: ParkingZoneEntity,
    val parkingZoneCostIndicationEntities: List<ParkingZoneCostIndicationEntity>
) {

    fun findCurrentCostIndication(): ParkingZoneCostIndicationEntity? {

        val currentInstant = AppUtils.nowInParis()

        // Keeps indications whose inclusive start-to-end interval contains now. Among overlapping
        // ones the highest ParkingClassification ordinal wins, and on ties the first in the list
        // wins. No match gives null.
        return parkingZoneCostIndicationEntities
            .filter { value ->

                val startDateAsInstant =
                    value.startDate.let { AppUtils.parseIsoInstant(it) }

                val endDateAsInstant =
                    value.endDate.let { AppUtils.parseIsoInstant(it) }

                val isInCorrectInterval =
                    currentInstant >= startDateAsInstant && currentInstant <= endDateAsInstant

                return@filter isInCorrectInterval
            }
            .maxByOrNull { it.getClassification().ordinal }
    }

    fun toFeature(): Feature {

        // Nesting is polygons, then rings, then positions, as MultiPolygon.fromLngLats expects.
        // Each innermost list is a longitude-then-latitude pair.
        val multiPolygonAsListOfListOfList = parkingZoneEntity.multiPolygonList
            .map { firstEntityList ->

                firstEntityList
                    .map { secondEntityList ->

                        secondEntityList
                            .map { coordinate ->

                                val longitude: Double = coordinate[0]
                                val latitude: Double = coordinate[1]

                                return@map Point
                                    .fromLngLat(longitude, latitude)
                            }
                    }
            }

        val multiPolygon = MultiPolygon
            .fromLngLats(multiPolygonAsListOfListOfList)

        val feature = Feature
            .fromGeometry(multiPolygon)

        feature.addStringProperty(
            PARKING_ZONE_AREA_ID_FEATURE_PROPERTY_NAME, parkingZoneEntity.areaId
        )

        // Stores the enum constant's name, not its value field.
        feature.addStringProperty(
            PARKING_ZONE_CLASSIFICATION_TYPE_FEATURE_PROPERTY_NAME,
            findCurrentCostIndication()?.getClassification()?.name ?: "FREE"
        )

        return feature
    }

    companion object {
        const val PARKING_ZONE_AREA_ID_FEATURE_PROPERTY_NAME =
            "parking_zone_area_id_feature_property"
        const val PARKING_ZONE_CLASSIFICATION_TYPE_FEATURE_PROPERTY_NAME =
            "parking_zone_classification_type_feature_property"
    }
}
