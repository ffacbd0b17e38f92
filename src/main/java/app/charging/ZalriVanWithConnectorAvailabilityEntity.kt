package app.charging

import app.map.ZalriVanMarkerType
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

/**
 * A charging location joined with its connector availability (null when none was fetched yet).
 */
data class ZalriVanWithConnectorAvailabilityEntity(
    val zalriVanEntity: ZalriVanEntity,
    val connectorAvailabilityEntity: ConnectorAvailabilityEntity?,
) {
    /**
     * The location's map feature. Its marker shows the speed and, for affiliated locations, the
     * availability of the given plug types (the charging filter's; all the location has when
     * none are given): available when one of them is free, unavailable when none is and one is
     * known taken, unknown otherwise.
     */
    fun toFeature(excludePlugTypes: Collection<*>): Feature {
        val location = zalriVanEntity
        val point = Point.fromLngLat(location.longitude, location.latitude)
        val plugs = excludePlugTypes.ifEmpty { location.connectors }
        val availability = connectorAvailabilityEntity
        val known = if (availability == null) emptyList() else plugs.mapNotNull {
            when (it) {
                "TYPE2" -> availability.isType2Available
                "CCS" -> availability.isCCSAvailable
                "CHAdeMO" -> availability.isChademoAvailable
                else -> null
            }
        }
        val status = when {
            !location.affiliated -> "UNAFFILIATED"
            true in known -> "AVAILABLE"
            false in known -> "UNAVAILABLE"
            else -> "UNKNOWN"
        }
        val speed = if (location.fastCharge) "FAST_CHARGE" else "REGULAR"
        val markerType = ZalriVanMarkerType.valueOf("CHARGING_LOCATION_${speed}_$status")
        return Feature.fromGeometry(point).apply {
            addStringProperty("charging_location_id_feature_property", location.id)
            addBooleanProperty("charging_location_is_fast_charge_feature_property", location.fastCharge)
            addStringProperty("map_marker_type_feature_property", markerType.name)
            addNumberProperty("longitude_feature_property", point.longitude())
            addNumberProperty("latitude_feature_property", point.latitude())
        }
    }
}
