/*
 * Describes a fueling location with its products, address, optional schedule, map point and
 * affiliation, and turns it into price feedback items.
 */
package data.fueling

import app.address.Address
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackItem
import app.feedback2.FeedbackSubject
import app.location.LocationProduct
import app.schedule.Schedule
import com.mapbox.geojson.Point
import java.util.ArrayList

data class FuelingLocationDetails(
    val id: String,
    val products: ArrayList<LocationProduct>,
    val address: Address,
    val schedule: Schedule?,
    val point: Point,
    val name: String,
    val isAffiliated: Boolean,
    val card: Region,
) {
    /**
     * Builds a PRICE feedback item in the fueling-locations category, combining this location's
     * id, formatted address line and name with the given price id, price and product name. The
     * third argument is always empty.
     */
    fun toPriceReport(priceId: String, productName: String, price: Double?) = FeedbackItem(
        id,
        FeedbackSubject.PRICE,
        "",
        address.formatLine(),
        name,
        FeedbackCategory.FUELING_LOCATIONS,
        priceId,
        price,
        productName,
    )
}
