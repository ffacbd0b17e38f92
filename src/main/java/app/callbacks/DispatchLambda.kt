/*
 * Routes one call signature to many unrelated behaviours. Each DispatchLambda is built with an
 * integer kind plus a receiver and a payload, and invoke casts those two values and the single
 * input to the types that kind expects. The branches fall into a few groups: Compose lazy-list
 * builders that add header and row content, and database steps that insert through DAO adapters or
 * run hand-written queries on a DbConnection. Others route parking-transaction events and
 * analytics, set up HTTP token auth, format header parameters, or remove a posted runnable. A
 * mismatched pairing of kind and arguments fails with a ClassCastException at the first cast that
 * does not fit.
 */
package app.callbacks

import app.dispatch2.AppActionLambda
import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import bearer.DefaultLoadBlock
import bearer.DefaultRefreshBlock
import bearer.TokenAuthProvider
import builders.ActionBuilder
import carwash.MapFiltersState
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import app.charging.ZalriVanEntity
import app.charging.ZalriVanWithConnectorAvailabilityEntity
import app.charging.ConnectorAvailabilityEntity
import app.filters.ChargingMapViewModel
import collection.CompactMap
import composition.ComposableContent
import content.HeaderState
import app.callbacks.RoomHelpers as ViewHelpers
import app.callbacks.RoomHelpers as AppUtils
import app.dispatch2.CarwashLocationDao
import app.dispatch2.ZalriVanDao
import app.dispatch2.CostIndicationLoader
import dao.DataLambda
import app.dispatch2.FuelingLocationDao
import app.dispatch2.PointOfSaleMapLoader
import app.dispatch2.SavedLocationDeleter
import app.dispatch2.SourceHolder
import db.DbConnection
import entries.LocationEntry
import errors.DispatchException
import app.feedback.FeedbackViewModel
import app.map.style.CarwashLazyItemLambda
import app.map.style.MapFiltersViewModel
import frames.FrameHolder
import app.fueling.FuelingLocationEntity
import app.fueling.FuelingLocationWithProductPriceEntity
import app.fueling.FuelingProductPriceEntity
import app.functions.OneArgFunction
import geocoding.GeocodingSearchFeature
import geocoding.GeocodingSearchResult
import app.headers.HeaderBuilder
import headers.HeaderHolder
import headers.ParkingHeaders
import io.ktor.http.HeaderValueParam
import io.ktor.http.encodeURLParameter
import io.ktor.http.escapeIfNeeded
import io.ktor.http.quote
import holders.LocationsHolder
import kotlin.Boolean as DispatchFunctionResult
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.HttpClient
import keys.DispatchLambdaKey
import lazy.LazyScope
import lazy.item
import lazy.items
import app.charging.ui.ContentLambda
import app.charging.ui.LocationItemContent
import app.charging.ui.ProxyListCallback as LocationItemContentOwner
import locations.LocationsHeader
import app.charging.ui.SavedLocationsViewModel
import locations.ScreenContents
import app.map.MapAnalyticsViewModel
import mapstyle.MapStyleItem
import material.StatementBinder
import messages.HeaderMessage
import nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity
import parking.ParkingHolder
import app.parking3.ParkingZoneEntity
import app.parking3.ParkingZoneWithCostIndicationsEntity
import app.parking3.ParkingZoneCostIndicationEntity
import app.licenseplate.EncryptedPreferences
import app.dispatch.DispatchRunnable
import runtime.MutableBoolState
import saved.SaveableLocation
import sections.NoContentLambda
import session.TokenStorage
import app.parking5.ChangeScheduledStopEvent as ChangeScheduledStopLike
import app.parking5.SetScheduledStopEvent as SetScheduledStopLike
import app.parking5.StopParkingTransaction
import app.parking5.ParkingAction as StopParkingTransactionEvent
import sql.SqlHelper
import app.database.CachedTokenLoader
import app.database.FetchFlowCoroutine
import app.parking4.ParkingTransaction
import transactionui.ChangeScheduledStopEvent
import app.parking2.SetScheduledStopEvent
import transactionui.StopEvent
import transactionui.TransactionEvent
import transactionui.TransactionUpdateEvent
import app.parking2.TransactionViewModel
import runtime.getValue
import runtime.setValue

/**
 * Shared lambda implementation; [kind] selects which behaviour [invoke] runs.
 */
class DispatchLambda(
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
) : OneArgFunction {

    /**
     * Most kinds return Unit, but kind 7 returns an Int, kinds 9, 11 and 15 return a nullable
     * entity, and kind 28 returns the formatted parameter string, so callers must know which kind
     * they built.
     */
    override fun invoke(input: Any?): Any? {
        // Kinds 0 to 28 each have their own branch; any other value, negatives included, falls to
        // the last branch, which removes the payload runnable from the receiver's view.
        return when (kind) {
            0 -> {
                // The input is a Boolean under an alias; the optional callback hears the value
                // first and the state is written after, so the callback still sees the old state
                // value.
                val result = input as DispatchFunctionResult
                val callback = receiver as OneArgFunction?
                callback?.invoke(result)
                (payload as MutableBoolState).setValue(result)
                Unit
            }
            1 -> {
                val builder = input as HeaderBuilder
                // Every header entry from the receiver is appended to the builder before the
                // pending header state is cleared and the builder is sent.
                for (entry in (receiver as ParkingHeaders).values) {
                    builder.addAll(entry.key as String, entry.value as List<String>)
                }
                (payload as HeaderState).clear()
                HeaderHolder.instance.send(HeaderMessage(16, builder))
                Unit
            }
            2 -> {
                val scope = input as LazyScope
                val viewModel = payload as SavedLocationsViewModel
                // The header item is emitted on every call, even when both lists are empty.
                scope.item(ComposableContent(-1019487361, LocationsHeader(viewModel, 1), true))
                val onSelect = receiver as OneArgFunction
                // An empty located list shows the placeholder instead of rows, but the unlocated
                // section below is decided separately, so the placeholder and unlocated rows can
                // appear together.
                if (viewModel.uiState().locations.isEmpty()) {
                    scope.item(ScreenContents.emptyLocations)
                } else {
                    val locations = viewModel.uiState().locations
                    // The same list instance goes to the key, the content-type owner and the row
                    // content, so each position refers to the same entry in all three.
                    scope.items(
                        locations.size,
                        DispatchLambdaKey(5, AppActionLambda(6), locations),
                        LocationItemContentOwner(locations, 0),
                        ComposableContent(-632812321, LocationItemContent(locations, viewModel, onSelect, 0), true),
                    )
                }
                // Unlocated entries get their own header and rows only when that list has
                // something in it.
                if (viewModel.uiState().unlocated.isNotEmpty()) {
                    scope.item(ScreenContents.unlocatedHeader)
                    val unlocated = viewModel.uiState().unlocated
                    scope.items(
                        unlocated.size,
                        DispatchLambdaKey(6, AppActionLambda(7), unlocated),
                        LocationItemContentOwner(unlocated, 1),
                        ComposableContent(-632812321, LocationItemContent(unlocated, viewModel, onSelect, 1), true),
                    )
                }
                Unit
            }
            3 -> {
                // The same builder goes to the receiver callback first and then to the parking
                // holder, so the holder sees whatever the callback added.
                val builder = input as ActionBuilder
                (receiver as OneArgFunction).invoke(builder)
                (payload as ParkingHolder).invoke(builder)
                Unit
            }
            4 -> {
                val scope = input as LazyScope
                // The receiver cast on the next line only narrows its type for the two items
                // below, which are added in fixed order.
                val entry = (payload as LocationEntry).item
                receiver as MapStyleItem
                scope.item(ComposableContent(2137756357, NoContentLambda(2, receiver), true))
                scope.item(ComposableContent(-52416146, ContentLambda(1, receiver, entry), true))
                Unit
            }
            5 -> {
                // Inserts the payload list through the DAO's insert adapter on the given
                // connection; kinds 6, 8, 13, 16, 17 and 18 follow the same shape with other
                // adapters and payload types.
                val connection = input as DbConnection
                (receiver as CarwashLocationDao).insertAdapter.insert(connection, payload as List<Any>)
                Unit
            }
            6 -> {
                val connection = input as DbConnection
                (receiver as ZalriVanDao).connectorAvailabilityAdapter.insert(connection, payload as ArrayList<Any>)
                Unit
            }
            7 -> {
                val helper = payload as SqlHelper
                val connection = input as DbConnection
                // The receiver holds the SQL text and helper.block binds its parameters. The
                // result is the first column of the first row as an Int, or 0 when no row comes
                // back; for example, a count query yielding 42L returns 42.
                val statement = connection.prepare(receiver as String)
                var value = 0
                try {
                    (helper.block as StatementBinder).invoke(statement)
                    if (statement.step()) {
                        value = statement.getLong(0).toInt()
                    }
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    statement.close()
                }
                value
            }
            8 -> {
                val connection = input as DbConnection
                (receiver as ZalriVanDao).chargingLocationsAdapter.insert(connection, payload as List<Any>)
                Unit
            }
            9 -> {
                val id = receiver as String
                val dao = payload as ZalriVanDao
                val connection = input as DbConnection
                // Columns are read by position, so the select order id, accessType, country,
                // affiliated, longitude, latitude, fastCharge, connectors must match the indexes
                // used below.
                val statement = connection.prepare("SELECT `id`, `accessType`, `country`, `affiliated`, `longitude`, `latitude`, `fastCharge`, `connectors` FROM (SELECT * FROM charging_locations LEFT JOIN connector_availability_list ON connector_availability_list.zalriVanId = charging_locations.id WHERE charging_locations.id = ?)")
                var result: ZalriVanWithConnectorAvailabilityEntity? = null
                try {
                    statement.bindText(1, id)
                    val availability = CompactMap<String, ConnectorAvailabilityEntity?>(0)
                    // On the first pass, each row's id becomes a key with a null value, which
                    // gives the DAO the set of ids to look up.
                    while (statement.step()) {
                        availability.put(statement.getText(0), null)
                    }
                    // Resetting rewinds the statement, so the next step reads the first row again
                    // after availability has been filled.
                    statement.reset()
                    dao.fillConnectorAvailability(connection, availability)
                    // Only the first row becomes the result; when no location has this id the step
                    // returns false and null is returned.
                    if (statement.step()) {
                        // Integer flags become booleans by comparing with zero, so a stored 1
                        // gives true and 0 gives false; the connectors column is parsed from JSON
                        // text.
                        val entity = ZalriVanEntity(
                            statement.getText(0),
                            statement.getText(1),
                            statement.getText(2),
                            statement.getLong(3).toInt() != 0,
                            statement.getDouble(4),
                            statement.getDouble(5),
                            statement.getLong(6).toInt() != 0,
                            ViewHelpers.parseJsonArray(statement.getText(7)),
                        )
                        // This lookup may yield null when the DAO found no availability for the
                        // id.
                        val connectorAvailability = availability.get(statement.getText(0))
                        result = ZalriVanWithConnectorAvailabilityEntity(entity, connectorAvailability)
                    }
                } finally {
                    statement.close()
                }
                result
            }
            // Kinds 10, 12 and 14 only pass the connection and an id-keyed map to the DAO or
            // loader that fills it.
            10 -> {
                (receiver as ZalriVanDao).fillConnectorAvailability(
                    payload as DbConnection,
                    input as CompactMap<String, ConnectorAvailabilityEntity?>,
                )
                Unit
            }
            11 -> {
                val id = receiver as String
                val dao = payload as FuelingLocationDao
                val connection = input as DbConnection
                // Follows the same two-pass pattern as kind 9, reading columns by position in the
                // order id, longitude, latitude, products, name, affiliated, card.
                val statement = connection.prepare("SELECT `id`, `longitude`, `latitude`, `products`, `name`, `affiliated`, `card` FROM (SELECT * FROM fueling_locations LEFT JOIN fueling_product_prices ON fueling_product_prices.locationId = fueling_locations.id WHERE fueling_locations.id = ?)")
                var result: FuelingLocationWithProductPriceEntity? = null
                try {
                    statement.bindText(1, id)
                    val products = CompactMap<String, MutableList<FuelingProductPriceEntity>>(0)
                    while (statement.step()) {
                        val locationId = statement.getText(0)
                        // Each id gets an empty list once, even when the join yields several rows
                        // for it, so the fill has a list to add to and the later lookup finds one.
                        if (!products.contains(locationId)) {
                            products.put(locationId, ArrayList())
                        }
                    }
                    statement.reset()
                    dao.fillFuelingProducts(connection, products)
                    if (statement.step()) {
                        val entity = FuelingLocationEntity(
                            statement.getText(0),
                            statement.getDouble(1),
                            statement.getDouble(2),
                            ViewHelpers.parseJsonArray(statement.getText(3)),
                            statement.getText(4),
                            statement.getLong(5).toInt() != 0,
                            statement.getText(6),
                        )
                        // The location is paired with the list prepared for its id, which stays
                        // empty if the fill added no prices.
                        result = FuelingLocationWithProductPriceEntity(entity, products.getValue(statement.getText(0)))
                    }
                } finally {
                    statement.close()
                }
                result
            }
            12 -> {
                (receiver as FuelingLocationDao).fillFuelingProducts(
                    payload as DbConnection,
                    input as CompactMap<String, MutableList<FuelingProductPriceEntity>>,
                )
                Unit
            }
            13 -> {
                val connection = input as DbConnection
                (receiver as SourceHolder).buffer.insert(connection, payload as GeocodingSearchFeature)
                Unit
            }
            14 -> {
                (receiver as CostIndicationLoader).loadCostIndications(
                    payload as DbConnection,
                    input as CompactMap<String, Any?>,
                )
                Unit
            }
            15 -> {
                val id = receiver as String
                val loader = payload as CostIndicationLoader
                val connection = input as DbConnection
                // DISTINCT collapses the repeated zone rows the join produces; because the select
                // uses parking_zones.*, columns are found by name rather than by position.
                val statement = connection.prepare("SELECT DISTINCT parking_zones.* FROM parking_zones LEFT JOIN parking_zone_cost_indications ON parking_zone_cost_indications.parkingZoneAreaId = parking_zones.areaId WHERE parking_zones.areaId = ?")
                var result: ParkingZoneWithCostIndicationsEntity? = null
                try {
                    statement.bindText(1, id)
                    // The column indexes are resolved once before stepping and reused for every
                    // row.
                    val areaIdIndex = AppUtils.columnIndexOrThrow(statement, "areaId")
                    val nameIndex = AppUtils.columnIndexOrThrow(statement, "name")
                    val multiPolygonIndex = AppUtils.columnIndexOrThrow(statement, "multiPolygonList")
                    val jurisdictionIndex = AppUtils.columnIndexOrThrow(statement, "jurisdictionName")
                    val costIndications = CompactMap<String, ArrayList<ParkingZoneCostIndicationEntity>>(0)
                    while (statement.step()) {
                        val areaId = statement.getText(areaIdIndex)
                        if (!costIndications.contains(areaId)) {
                            costIndications.put(areaId, ArrayList())
                        }
                    }
                    statement.reset()
                    loader.loadCostIndications(connection, costIndications as CompactMap<String, Any?>)
                    // An unknown area id returns null straight from invoke, and the finally block
                    // still closes the statement on this early return.
                    if (!statement.step()) {
                        return null
                    }
                    val zone = ParkingZoneEntity(
                        statement.getText(areaIdIndex),
                        statement.getText(nameIndex),
                        ViewHelpers.parseJsonArrayOfPolygons(statement.getText(multiPolygonIndex)),
                        statement.getText(jurisdictionIndex),
                    )
                    // The zone is paired with the cost indication list created for its area id
                    // during the first pass.
                    result = ParkingZoneWithCostIndicationsEntity(zone, costIndications.getValue(statement.getText(areaIdIndex)))
                } finally {
                    statement.close()
                }
                result
            }
            16 -> {
                val connection = input as DbConnection
                (receiver as CostIndicationLoader).resetCallback.insert(connection, payload as List<Any>)
                Unit
            }
            17 -> {
                val connection = input as DbConnection
                (receiver as PointOfSaleMapLoader).detailsCallback.insert(connection, payload as GeocodingSearchResult)
                Unit
            }
            18 -> {
                val connection = input as DbConnection
                (receiver as SavedLocationDeleter).deleteCallback.insert(connection, payload as SaveableLocation)
                Unit
            }
            19 -> {
                val list = payload as List<Any>
                val connection = input as DbConnection
                val statement = connection.prepare(receiver as String)
                try {
                    // SQL parameters are numbered from 1, so a payload of two strings binds them
                    // to parameters 1 and 2 before a single step runs the statement; every item
                    // must be a String.
                    var index = 1
                    for (item in list) {
                        statement.bindText(index, item as String)
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            20 -> {
                // Only three action types produce an event: a stop becomes a StopEvent, and both
                // scheduled-stop variants become an update event for the same transaction. Any
                // other action is dropped.
                val event = input as StopParkingTransactionEvent
                val isStop = event is StopParkingTransaction
                val transaction = payload as ParkingTransaction
                val callback = receiver as OneArgFunction
                if (isStop) {
                    callback.invoke(StopEvent(transaction))
                } else if (event is SetScheduledStopLike) {
                    callback.invoke(TransactionUpdateEvent(transaction))
                } else if (event is ChangeScheduledStopLike) {
                    callback.invoke(TransactionUpdateEvent(transaction))
                }
                Unit
            }
            21 -> {
                val event = input as TransactionEvent
                val analytics = receiver as MapAnalyticsViewModel
                // Analytics is logged before the event reaches the view model, and only for the
                // three button events; every event is still forwarded, whether it was logged or
                // not.
                if (event is StopEvent) {
                    analytics.analyticsManager.log(AnalyticsEvent.TRANSACTIONS_ACTIVE_PARKING_TRANSACTION_STOP_BUTTON)
                } else if (event is SetScheduledStopEvent) {
                    analytics.analyticsManager.log(AnalyticsEvent.TRANSACTIONS_ACTIVE_PARKING_TRANSACTION_SET_SCHEDULED_STOP_BUTTON)
                } else if (event is ChangeScheduledStopEvent) {
                    analytics.analyticsManager.log(AnalyticsEvent.TRANSACTIONS_ACTIVE_PARKING_TRANSACTION_CHANGE_SCHEDULED_STOP_BUTTON)
                }
                (payload as TransactionViewModel).onEvent(event)
                Unit
            }
            22 -> {
                val transaction = input as ParkingTransaction
                val viewModel = receiver as TransactionViewModel
                // Opening a transaction first logs the list-item event, then launches the summary
                // screen with a value derived from the transaction under the intent extra key.
                viewModel.analytics.log(AnalyticsEvent.TRANSACTIONS_TRANSACTION_LIST_ITEM)
                val context = payload as Context
                val intent = Intent(context, ParkingTransactionSummaryActivity::class.java)
                intent.putExtra("parking_transaction_intent_id", io.sentry.config.a_2.Q(transaction))
                context.startActivity(intent)
                Unit
            }
            23 -> {
                val scope = input as LazyScope
                val content = ContentLambda(3, receiver as FeedbackViewModel, payload as LocationsHolder)
                scope.item(ComposableContent(-963812505, content, true))
                Unit
            }
            24 -> {
                val scope = input as LazyScope
                payload as ChargingMapViewModel
                // The map content item is added only while the state's showing flag is false.
                if (!payload.state().showing) {
                    val content = ContentLambda(4, payload, receiver as LocationsHolder)
                    scope.item(ComposableContent(-1691135102, content, true))
                }
                Unit
            }
            25 -> {
                val config = input as AuthConfig
                DefaultRefreshBlock(2, null)
                DefaultLoadBlock(1, null)
                val lambda = DataLambda(13)
                val tokenStorage = receiver as TokenStorage
                val loader = CachedTokenLoader(tokenStorage, null)
                val fetcher = FetchFlowCoroutine(payload as HttpClient, tokenStorage, null)
                // The fetcher and the cached loader share the same token storage, and the
                // resulting provider is appended to the auth config's provider list.
                config.providers.add(TokenAuthProvider(fetcher, loader, lambda))
                Unit
            }
            26 -> {
                val scope = input as LazyScope
                val viewModel = payload as MapFiltersViewModel
                val items = viewModel.uiState().items
                // When the filter list is empty, nothing is added at all, not even the header
                // item.
                if (items.isNotEmpty()) {
                    scope.item(ComposableContent(-1170929766, NoContentLambda(5, viewModel), true))
                    val lambda = CarwashLazyItemLambda(items, receiver as Context, viewModel, 0)
                    scope.items(
                        items.size,
                        null,
                        LocationItemContentOwner(items, 3),
                        ComposableContent(-632812321, lambda, true),
                    )
                }
                Unit
            }
            27 -> {
                val scope = input as LazyScope
                val viewModel = payload as MapFiltersState
                val items = viewModel.uiState().items
                // Works like kind 26 but adds no header item and passes different lambda and owner
                // arguments.
                if (items.isNotEmpty()) {
                    val lambda = CarwashLazyItemLambda(items, receiver as Context, viewModel, 1)
                    scope.items(
                        items.size,
                        null,
                        LocationItemContentOwner(items, 5),
                        ComposableContent(-632812321, lambda, true),
                    )
                }
                Unit
            }
            28 -> {
                val pair = input as HeaderValueParam
                // This builds "name=value". With ordinal 0 the value is quoted only when it must
                // be. Ordinal 1 always quotes, and ordinal 2 encodes everything.
                val builder = StringBuilder()
                builder.append(pair.name)
                builder.append('=')
                receiver as HttpAuthHeader.Parameterized
                val encoding = payload as HeaderValueEncoding
                var value = pair.value
                // Any ordinal beyond 2 throws DispatchException.
                when (encoding.ordinal) {
                    0 -> {
                        // escapeIfNeeded returns the value unchanged when no escaping is needed. A
                        // plain token like abc therefore stays abc, while a value with a space
                        // differs and gets wrapped by quote instead.
                        if (value.escapeIfNeeded() != value) {
                            value = value.quote()
                        }
                    }
                    1 -> value = value.quote()
                    2 -> value = value.encodeURLParameter(false)
                    else -> throw DispatchException()
                }
                builder.append(value)
                builder.toString()
            }
            else -> {
                (receiver as FrameHolder).view.removeCallbacks(payload as DispatchRunnable)
                Unit
            }
        }
    }

    /**
     * This secondary constructor fixes kind 2, putting the view model in payload and onSelect in
     * receiver as the lazy-list branch expects.
     */
    constructor(viewModel: SavedLocationsViewModel, onSelect: OneArgFunction) : this(2, onSelect, viewModel)

}
