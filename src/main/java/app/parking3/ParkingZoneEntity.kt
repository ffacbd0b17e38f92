/*
 * Describes a parking zone by area id, name, nested coordinate polygons and jurisdiction, and
 * builds a localized title.
 */
package app.parking3

import android.content.Context
import app.R

data class ParkingZoneEntity(
    val areaId: String,
    val name: String,
    val multiPolygonList: List<List<List<List<Double>>>>,
    val jurisdictionName: String,
) {

    fun formatTitle(context: Context): String {

        // The name fills the caption resource, then ", jurisdiction" is appended.
        return name
            .let { context.getString(R.string.zona_x_caption, it) }
            .let { "$it, $jurisdictionName" }
    }
}
