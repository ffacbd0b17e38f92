/*
 * Supplies a single function object whose invoke runs one of many unrelated bodies. The integer
 * given at construction picks the body, and the one captured value is cast inside each branch to
 * whatever that branch needs. The argument passed to invoke is cast the same way, so a mismatched
 * pairing of index, captured value and argument fails with a ClassCastException at call time
 * rather than at construction. The bodies range from HTTP client setup and job cancellation to
 * Room-style table reads, navigation and list building, view-model state updates and Compose
 * drawing. Many branches return Unit, while the query branches return freshly built lists.
 */
package app.parking

import F2.J0
import F2.u0
import F2.w
import android.content.BroadcastReceiver
import android.graphics.Path
import android.graphics.RectF
import androidx.lifecycle.viewModelScope
import app.datastore.model.BiometricCredentials
import app.location.ChargerType
import com.mapbox.maps.MapView
import app.charging.ui.ProxyListCallback
import app.dispatch2.FuelingLocationDao
import dao.ParkingZoneDao
import dao.converters
import dao.loadCostIndications
import dao.loadGeocodingSearchFeatures
import dao.loadParkingPointOfSaleLocations
import dao.SavedLocationDao_Impl
import dao.SearchDao_Impl
import destinations.FeedbackDestination
import destinations.FeedbackDoneDestination
import feedback.FeedbackActivityLambda
import feedbackui.FeedbackComposables
import filters.ChipItemLambda
import filters.FilterChipsState
import app.fueling.FuelingLocationEntity
import app.login.LoginComponentState
import app.login.LoginViewModel
import mapfilters.FilterToggleCoroutine
import app.map.style.MapFiltersViewModel
import app.parking4.ParkingTransaction
import network.PluginConfigLambda
import nl.qualadex.one.presentation.feedback.FeedbackActivity
import app.map.ParkingLambda
import app.map.SelectedParkingPointOfSaleLocation
import app.map.StartParkingConfirmationData
import app.parking3.ParkingPointOfSaleLocationWithParkingZoneView
import parkingzone.ParkingZoneCostIndicationEntity
import app.parking3.ParkingZoneEntity
import app.parking3.ParkingZoneWithCostIndicationsEntity
import locations.SaveableLocation
import search.GeocodingSearchFeature
import search.PlaceSearchResultEntity
import search.PlaceSearchResultWithLocation
import app.meta.ComposeHelpers as FeatureAdapter
import transactionui.TransactionUpdateEvent as TransactionEvent
import app.parking2.TransactionViewModel
import a0.*
import t0.c
import t0.h
import t0.a
import E8.a
import E8.c
import androidx.room.util.getColumnIndexOrThrow
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidatorConfig
import androidx.sqlite.SQLiteConnection
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.State

// One function object for many small lambdas; switching_field selects the body, captured is its captured value.
class LambdaAdapter(val switching_field: Int, val captured: Any?) : (Any?) -> Any? {
    /**
     * Indices 0 through 28 each have their own branch, and every other index, including negative
     * ones, falls through to the outline-drawing body in the else branch.
     */
    override fun invoke(obj: Any?): Any? {
        return when (switching_field) {
            0 -> {
                (obj as okhttp3.OkHttpClient.Builder).interceptors().add(captured as okhttp3.Interceptor)
                Unit
            }
            1 -> {
                // A null body is tolerated and simply skipped.
                val closableResource = captured as okhttp3.ResponseBody?
                if (closableResource != null) {
                    closableResource.close()
                }
                Unit
            }
            2 -> {
                (captured as PluginConfigLambda).invoke(obj as DefaultRequest.DefaultRequestBuilder)
                Unit
            }
            3 -> {
                val responseValidatorConfig = obj as HttpCallValidatorConfig
                // Copies the client's expectSuccess flag into the validator config before
                // appending one more entry to its list.
                responseValidatorConfig.c = (captured as io.ktor.client.HttpClientConfig<*>).expectSuccess
                responseValidatorConfig.a.add(E8.l_2(2, null))
                Unit
            }
            4 -> {
                val th = obj as Throwable?
                val logger = E8.S_2.a
                val engineJob = captured as CompletableJob
                // A null cause means the engine job ended normally, so the request job is
                // completed; a non-null cause cancels it with that error attached.
                if (th != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $th")
                    engineJob.cancel("Engine failed", th)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    engineJob.complete()
                }
                Unit
            }
            5 -> {
                (captured as DisposableHandle).dispose()
                Unit
            }
            6 -> {
                (captured as Job).cancel(null)
                Unit
            }
            7 -> {
                // The table is read fully into memory, and the list holds one entity per row in
                // the order the cursor returns them.
                val fuelingLocationDao = captured as FuelingLocationDao
                val _connection = obj as SQLiteConnection
                val tmpSql = "SELECT * FROM fueling_locations"
                val _stmt = _connection.J0(tmpSql)
                try {
                    // Column positions are resolved once, before the row loop; a missing column
                    // throws immediately and the finally block still closes the statement.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
                    val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
                    val _columnIndexOfProducts = getColumnIndexOrThrow(_stmt, "products")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfAffiliated = getColumnIndexOrThrow(_stmt, "affiliated")
                    val _columnIndexOfCard = getColumnIndexOrThrow(_stmt, "card")
                    val arrayList = ArrayList<FuelingLocationEntity>()
                    while (_stmt.u0()) {
                        val id = _stmt.w(_columnIndexOfId)
                        val longitude = _stmt.getDouble(_columnIndexOfLongitude)
                        val latitude = _stmt.getDouble(_columnIndexOfLatitude)
                        val productsJson = _stmt.w(_columnIndexOfProducts)
                        val converters = fuelingLocationDao.converters
                        // The products column is stored as JSON text and parsed into a list of
                        // strings for each row.
                        val products = FeatureAdapter.parseJsonStringList(productsJson)
                        val name = _stmt.w(_columnIndexOfName)
                        // Booleans are stored as integers, so any nonzero value, not only 1, reads
                        // as true.
                        val affiliated = _stmt.getLong(_columnIndexOfAffiliated).toInt() != 0
                        val card = _stmt.w(_columnIndexOfCard)
                        arrayList.add(FuelingLocationEntity(id, longitude, latitude, products, name, affiliated, card))
                    }
                    arrayList
                } finally {
                    // Closing in finally releases the statement on both normal return and
                    // exceptions thrown while reading rows.
                    _stmt.close()
                }
            }
            8 -> {
                val parkingZoneDao = captured as ParkingZoneDao
                val _connection2 = obj as SQLiteConnection
                // The LEFT JOIN can repeat a zone once per cost indication, and DISTINCT on the
                // zone columns collapses those repeats to one row per zone.
                val tmpSql2 = "SELECT DISTINCT parking_zones.* FROM parking_zones LEFT JOIN parking_zone_cost_indications ON parking_zone_cost_indications.parkingZoneAreaId = parking_zones.areaId"
                val _stmt2 = _connection2.J0(tmpSql2)
                try {
                    val _columnIndexOfAreaId = getColumnIndexOrThrow(_stmt2, "areaId")
                    val _columnIndexOfName2 = getColumnIndexOrThrow(_stmt2, "name")
                    val _columnIndexOfMultiPolygonList = getColumnIndexOrThrow(_stmt2, "multiPolygonList")
                    val _columnIndexOfJurisdictionName = getColumnIndexOrThrow(_stmt2, "jurisdictionName")
                    // Two passes over the same statement follow: the first collects each areaId
                    // with an empty list, the loader fills those lists, and the second builds the
                    // results.
                    val mapOfStringParkingZoneCostIndicationEntityList = androidx.collection.ArrayMap<String, ArrayList<ParkingZoneCostIndicationEntity>>(0)
                    while (_stmt2.u0()) {
                        val key = _stmt2.w(_columnIndexOfAreaId)
                        // An areaId that appears twice keeps its first list, so cost indications
                        // are loaded once per zone.
                        if (!mapOfStringParkingZoneCostIndicationEntityList.containsKey(key)) {
                            mapOfStringParkingZoneCostIndicationEntityList.put(key, ArrayList())
                        }
                    }
                    // Resetting lets the second loop read the rows again from the start after the
                    // loader has run its own queries on the same connection.
                    _stmt2.reset()
                    parkingZoneDao.loadCostIndications(_connection2, mapOfStringParkingZoneCostIndicationEntityList)
                    val arrayList2 = ArrayList<ParkingZoneWithCostIndicationsEntity>()
                    while (_stmt2.u0()) {
                        val zone = ParkingZoneEntity(
                            _stmt2.w(_columnIndexOfAreaId),
                            _stmt2.w(_columnIndexOfName2),
                            FeatureAdapter.parseJsonArray(_stmt2.w(_columnIndexOfMultiPolygonList)) as List<List<List<List<Double>>>>,
                            _stmt2.w(_columnIndexOfJurisdictionName),
                        )
                        val costIndications: List<ParkingZoneCostIndicationEntity> =
                            mapOfStringParkingZoneCostIndicationEntityList.getValue(_stmt2.w(_columnIndexOfAreaId))
                        arrayList2.add(ParkingZoneWithCostIndicationsEntity(zone, costIndications))
                    }
                    arrayList2
                } finally {
                    _stmt2.close()
                }
            }
            9 -> {
                val searchDao_Impl = captured as SearchDao_Impl
                val _connection3 = obj as SQLiteConnection
                // Rows come highest id first.
                val tmpSql3 = "SELECT * FROM place_search_results ORDER BY id DESC"
                val _stmt3 = _connection3.J0(tmpSql3)
                try {
                    val _columnIndexOfId2 = getColumnIndexOrThrow(_stmt3, "id")
                    val _columnIndexOfLocationId = getColumnIndexOrThrow(_stmt3, "locationId")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt3, "type")
                    val mapOfStringGeocodingSearchFeature = androidx.collection.ArrayMap<String, GeocodingSearchFeature?>(0)
                    val mapOfStringParkingPointOfSaleLocationWithParkingZoneView = androidx.collection.ArrayMap<String, ParkingPointOfSaleLocationWithParkingZoneView?>(0)
                    // Both maps are keyed by locationId and seeded with null, so results that
                    // share a locationId share one lookup entry.
                    while (_stmt3.u0()) {
                        mapOfStringGeocodingSearchFeature.put(_stmt3.w(_columnIndexOfLocationId), null)
                        mapOfStringParkingPointOfSaleLocationWithParkingZoneView.put(_stmt3.w(_columnIndexOfLocationId), null)
                    }
                    _stmt3.reset()
                    searchDao_Impl.loadGeocodingSearchFeatures(_connection3, mapOfStringGeocodingSearchFeature)
                    // Both loaders receive the same connection and fill their maps before the
                    // second pass reads them.
                    searchDao_Impl.loadParkingPointOfSaleLocations(_connection3, mapOfStringParkingPointOfSaleLocationWithParkingZoneView)
                    val arrayList3 = ArrayList<PlaceSearchResultWithLocation>()
                    while (_stmt3.u0()) {
                        val id = _stmt3.getLong(_columnIndexOfId2)
                        val result = PlaceSearchResultEntity(id, _stmt3.w(_columnIndexOfLocationId), _stmt3.w(_columnIndexOfType))
                        // A key the loader left as null is passed through as a null location on
                        // the result.
                        val geocodingSearchFeature = mapOfStringGeocodingSearchFeature.get(_stmt3.w(_columnIndexOfLocationId))
                        val parkingPointOfSaleLocationWithParkingZoneView =
                            mapOfStringParkingPointOfSaleLocationWithParkingZoneView.get(_stmt3.w(_columnIndexOfLocationId))
                        arrayList3.add(PlaceSearchResultWithLocation(result, geocodingSearchFeature, parkingPointOfSaleLocationWithParkingZoneView))
                    }
                    arrayList3
                } finally {
                    _stmt3.close()
                }
            }
            10 -> {
                val savedLocationDao_Impl = captured as SavedLocationDao_Impl
                val _connection4 = obj as SQLiteConnection
                val tmpSql4 = "SELECT * FROM saved_locations"
                val _stmt4 = _connection4.J0(tmpSql4)
                try {
                    val _columnIndexOfId3 = getColumnIndexOrThrow(_stmt4, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt4, "title")
                    val _columnIndexOfName3 = getColumnIndexOrThrow(_stmt4, "name")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt4, "description")
                    val _columnIndexOfType2 = getColumnIndexOrThrow(_stmt4, "type")
                    val _columnIndexOfLongitude2 = getColumnIndexOrThrow(_stmt4, "longitude")
                    val _columnIndexOfLatitude2 = getColumnIndexOrThrow(_stmt4, "latitude")
                    val _columnIndexOfIsFavourite = getColumnIndexOrThrow(_stmt4, "isFavourite")
                    val _columnIndexOfCountry = getColumnIndexOrThrow(_stmt4, "country")
                    val arrayList4 = ArrayList<SaveableLocation>()
                    while (_stmt4.u0()) {
                        val id2 = _stmt4.w(_columnIndexOfId3)
                        val title = _stmt4.w(_columnIndexOfTitle)
                        val name2 = _stmt4.w(_columnIndexOfName3)
                        val description = _stmt4.w(_columnIndexOfDescription)
                        val typeName = _stmt4.w(_columnIndexOfType2)
                        val converters = savedLocationDao_Impl.converters
                        // Throws NoSuchElementException when no constant has the stored name.
                        val type = ChargerType.entries.first { it.name == typeName }
                        val longitude2 = _stmt4.getDouble(_columnIndexOfLongitude2)
                        val latitude2 = _stmt4.getDouble(_columnIndexOfLatitude2)
                        val isFavourite = _stmt4.getLong(_columnIndexOfIsFavourite).toInt() != 0
                        // Country is the only column checked for SQL NULL; a NULL there becomes a
                        // Kotlin null instead of being read as text.
                        val country = if (_stmt4.isNull(_columnIndexOfCountry)) null else _stmt4.w(_columnIndexOfCountry)
                        arrayList4.add(SaveableLocation(id2, title, name2, description, type, longitude2, latitude2, isFavourite, country))
                    }
                    arrayList4
                } finally {
                    _stmt4.close()
                }
            }
            11 -> {
                (captured as BroadcastReceiver.PendingResult).finish()
                Unit
            }
            12 -> {
                val transaction = obj as ParkingTransaction
                // Each transaction passed in is wrapped in its own update event before being
                // handed to the captured view model.
                val event = TransactionEvent(transaction)
                (captured as TransactionViewModel).onEvent(event)
                Unit
            }
            13 -> {
                val navBuilder = obj as W7.b_2
                // The captured activity is bound into the content lambda for the first
                // destination, while the done destination uses a fixed composable.
                val content = FeedbackActivityLambda(3, captured as FeedbackActivity)
                v9.g_2.w(navBuilder, FeedbackDestination, i0.c_2(-1822649358, content, true))
                v9.g_2.w(navBuilder, FeedbackDoneDestination, FeedbackComposables.doneScreen)
                Unit
            }
            14 -> {
                val listScope = obj as LazyListScope
                val filterState = captured as FilterChipsState
                // With no chips the scope gets no items at all, and the lambda returns before
                // touching the list again.
                if (filterState.content().items.isEmpty()) {
                    return Unit
                }
                val chips = filterState.content().items
                val size = chips.size
                val contentType = ProxyListCallback(chips, 2)
                val itemContent = ChipItemLambda(0, chips, filterState)
                // Items are added without keys, so positions, not identities, link each chip to
                // its composition; the content type callback and item content both index into the
                // same chip list.
                listScope.items(size, null, contentType as (Int) -> Any?, i0.c_2(-632812321, itemContent, true) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            15 -> {
                val booleanValue = obj as Boolean
                val mapFiltersViewModel = captured as MapFiltersViewModel
                // The toggle work is tied to the view model's scope and runs on the IO dispatcher,
                // so it ends when that scope is cancelled.
                R9.E_2.z(mapFiltersViewModel.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null, FilterToggleCoroutine(mapFiltersViewModel, booleanValue, null), 2)
                Unit
            }
            // Returns the match group at the given index, which may be null when that group took
            // no part in the match.
            16 -> (captured as MatchGroupCollection).get(obj as Int)
            17 -> {
                val b = obj as Byte
                val byteValue: Byte = b
                val sb = captured as StringBuilder
                // Byte 32 is the ASCII space, written as "%20". Bytes in neither Q8.b_2.a nor
                // Q8.b_2.c are written through Q8.b_2.g, and all other bytes are appended as their
                // character.
                if (byteValue.toInt() == 32) {
                    sb.append("%20")
                } else if (!Q8.b_2.a.contains(b) && !Q8.b_2.c.contains(b)) {
                    sb.append(Q8.b_2.g(byteValue))
                } else {
                    sb.append(byteValue.toInt().toChar())
                }
                Unit
            }
            18 -> {
                val biometricCredentials = obj as BiometricCredentials
                val loginViewModel = captured as LoginViewModel
                // Filling email and password from stored biometric credentials clears
                // storeCredentials, so they are not saved again.
                loginViewModel.state = loginViewModel.state.copy(
                    email = biometricCredentials.email, password = biometricCredentials.password, storeCredentials = false,
                )
                Unit
            }
            19 -> (captured as V7.b_2).b(obj as x.l_2)
            20 -> (captured as V7.a_2).f(obj as x.l_2)
            21 -> J.I_2(4, captured as p2.E_2)
            // Ignores its argument and returns the captured map view.
            22 -> captured as MapView
            23 -> {
                val selectedParkingPointOfSaleLocation = obj as SelectedParkingPointOfSaleLocation
                // A null captured value sets the warning field to null on the copy.
                selectedParkingPointOfSaleLocation.copy(showStartParkingTransactionWarning = captured as StartParkingConfirmationData?)
            }
            24 -> {
                val selectedParkingPointOfSaleLocation2 = obj as SelectedParkingPointOfSaleLocation
                @Suppress("UNCHECKED_CAST")
                selectedParkingPointOfSaleLocation2.copy(currentParkingZonePricingRegulations = captured as List<String?>, isHeaderSubtitleLoading = false)
            }
            25 -> {
                // Lower 32 bits of the packed size hold the height as an int.
                val height = ((obj as j1.l_2).a and 0xffffffffL).toInt().toFloat()
                val offsetState = captured as X.o4_2
                // Example: height 300 and offsetState.c.h() of 120 give an offset of -180; the
                // offset is 0 when both are equal.
                offsetState.a = -(height - offsetState.c.h())
                Unit
            }
            26 -> {
                val event = obj as s0.b_2
                val node = captured as X.Q_2
                R9.E_2.z(node.w0(), null, null, X.O_2(node, event, null), 3)
                Unit
            }
            27 -> {
                T0.s_2.e(obj as SemanticsPropertyReceiver, (captured as Pair<*, *>).first as String)
                Unit
            }
            28 -> {
                val drawScope = obj as androidx.compose.ui.graphics.drawscope.DrawScope
                val color = ((captured as State<Any?>).value as t0.s_2).a
                // Nothing is drawn when the color equals t0.s_2.h; any other color fills the whole
                // draw area.
                if (!t0.s_2.c(color, t0.s_2.h)) {
                    drawScope.drawRect(m0.color(color))
                }
                Unit
            }
            else -> {
                val contentDrawScope = obj as q0.d_2
                val node = captured as X.F1_2
                val width = (node.G.d() as androidx.compose.ui.unit.Dp).value
                // Converts the dp width to pixels; for example 4 dp at density 2.5 gives a
                // 10-pixel stroke.
                val strokeWidth = contentDrawScope.density * width
                val outlinePath = t0.k.a()
                val shape = node.F
                // The node's own shape is used when set; otherwise a fallback shape is looked up
                // from the node.
                val outline = (shape ?: X.Y2_2.a(L0.e_2.i(node, X.Y2_2.a) as X.X2_2, Z.A_2.d))
                    .e(contentDrawScope.a.c(), contentDrawScope, contentDrawScope.a.layoutDirection)
                // Each of the three outline kinds is copied into the same path; any other kind
                // throws.
                if (outline is t0.D_2) {
                    t0.H_2.a(outlinePath, outline.a)
                } else if (outline is t0.E_2) {
                    t0.H_2.b(outlinePath, outline.a)
                } else {
                    if (outline !is t0.C_2) {
                        throw Ag.p_2()
                    }
                    val genericPath = outline.a
                        ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    outlinePath.a.addPath(genericPath.a, 0.0f, 0.0f)
                }
                // Rectangle covering the bottom strokeWidth of the size; packed size holds width in the high bits, height in the low bits.
                val clipRectPath = t0.k.a()
                // Example: a 400 by 200 size with a 10-pixel stroke gives the rectangle from (0,
                // 190) to (400, 200).
                val top = Float.fromBits((contentDrawScope.a.c() and 0xffffffffL).toInt()) - strokeWidth
                val right = Float.fromBits((contentDrawScope.a.c() shr 32).toInt())
                val bottom = Float.fromBits((contentDrawScope.a.c() and 0xffffffffL).toInt())
                if (0.0f.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                    t0.k.b("Invalid rectangle, make sure no value is NaN")
                }
                // The RectF is created on first use and then kept on the path object.
                if (clipRectPath.b == null) {
                    clipRectPath.b = RectF()
                }
                val rect = clipRectPath.b!!
                rect.set(0.0f, top, right, bottom)
                val rectForPath = clipRectPath.b!!
                clipRectPath.a.addRect(rectForPath, Path.Direction.CCW)
                val clippedPath = t0.k.a()
                // The rectangle and the outline path are combined using mode 1, and the drawing
                // lambda receives the combined path along with the node.
                clippedPath.f(clipRectPath, outlinePath, 1)
                contentDrawScope.a(ParkingLambda(4, clippedPath, node))
            }
        }
    }
}
