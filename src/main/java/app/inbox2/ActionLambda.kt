/*
 * Wraps one of several deferred actions as a no-argument callback, holding three untyped values
 * and a kind code that `invoke` dispatches on. Kinds 0, 1 and 2 pass a search feature, a location,
 * or a point-of-sale reference to the `target` callback. Kinds 1 and 2 also report a location
 * source to the `argument` callback. Any other kind launches `OpenInboxItemTask` in a coroutine
 * scope and navigates to the inbox item details screen. The fields must hold the types that the
 * chosen branch casts to, or `invoke` throws `ClassCastException`.
 */
package app.inbox2

import android.os.Parcel
import arguments.NavigationArguments
import com.mapbox.geojson.Feature
import common.OpenInboxItemTask
import encoding.UriEncoding
import inbox.InboxItemDetailsRoute
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.Location
import location.LocationRef
import location.LocationSource
import navigator.Navigator
import parking.PointOfSale
import re.notifica.inbox.models.NotificareInboxItem
import routes.Routes
import search.SearchResult

class ActionLambda : () -> Unit {
    /**
     * Picks the branch in `invoke`: 0, 1 and 2 are handled explicitly, and every other value falls
     * into the inbox branch.
     */
    val kind: Int
    val subject: Any?
    val target: Any?
    val argument: Any?

    constructor(pointOfSale: PointOfSale, onSelect: (Any?) -> Any?, onSourceSelected: (Any?) -> Any?) {
        // The point-of-sale constructor always selects branch 2, with `onSelect` as target and
        // `onSourceSelected` as argument.
        kind = 2
        subject = pointOfSale
        target = onSelect
        argument = onSourceSelected
    }

    /**
     * The parameter order is target, subject, argument, kind, so a caller passing `(onSelect,
     * result, query, 0)` stores `onSelect` as target.
     */
    constructor(target: Any?, subject: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.subject = subject
        this.argument = argument
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val feature: Feature = (subject as SearchResult).toFeature(argument as String)
                (target as (Any?) -> Any?).invoke(feature)
            }
            1 -> {
                (target as (Any?) -> Any?).invoke(subject as Location)
                val source = LocationSource.GEOCODING_SEARCH_FEATURE
                (argument as (Any?) -> Any?).invoke(source)
            }
            2 -> {
                val pointOfSale = subject as PointOfSale
                val source = LocationSource.PARKING_POINT_OF_SALE_LOCATION
                // The reference and the second callback carry the same source, so both callbacks
                // see `PARKING_POINT_OF_SALE_LOCATION`.
                val reference = LocationRef(pointOfSale.id, source)
                (target as (Any?) -> Any?).invoke(reference)
                (argument as (Any?) -> Any?).invoke(source)
            }
            else -> {
                // In this branch argument is the inbox item, target the coroutine scope and
                // subject the `Navigator`. Navigation is requested right after launching, without
                // waiting for the open task.
                val item = argument as NotificareInboxItem
                (target as CoroutineScope).launch(block = OpenInboxItemTask(item, null))
                val route = InboxItemDetailsRoute
                val argumentFormat = NavigationArguments.instance.format
                // The item travels to the details screen as a URL-safe Base64 parcel.
                val name = NotificareInboxItem::class.java.name
                val parcel = Parcel.obtain()
                item.writeToParcel(parcel, 0)
                // The bytes are taken with `marshall` before `recycle` returns the parcel to the
                // pool, so the parcel is not touched after recycling.
                val bytes = parcel.marshall()
                parcel.recycle()
                val encoded = Base64.getUrlEncoder().encodeToString(bytes)
                // The class name and the encoded bytes are joined with "@" and URI-encoded as one
                // path segment after the route prefix.
                val request = Routes.request("inbox_item_details_screen/" + UriEncoding.encode("$name@$encoded"))
                com.bumptech.glide.d_2.U(subject as Navigator, request)
            }
        }
    }
}
