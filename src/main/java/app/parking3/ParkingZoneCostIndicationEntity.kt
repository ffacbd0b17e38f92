/*
 * Holds a parking zone's cost level over a start-to-end date range and maps the level string to a
 * ParkingClassification.
 */
package app.parking3

import app.geo.ParkingClassification

data class ParkingZoneCostIndicationEntity(
    val id: String,
    val parkingZoneAreaId: String,
    val startDate: String,
    val endDate: String,
    val level: String
) {

    fun getClassification(): ParkingClassification {

        val classificationTypeString = level

        // A level matching no entry's value falls back to FREE.
        val classificationType =
            ParkingClassification.entries.find { it.value == classificationTypeString }
                ?: ParkingClassification.FREE

        return classificationType
    }
}
