/*
 * Runs one of many unrelated behaviours from a single callable object, choosing the behaviour by
 * an integer id and taking its inputs from three captured properties plus the call argument.
 * Several branches read Room query results in two passes: first they gather row ids into a map
 * that a relation loader fills, then they rewind the statement and build combined entities. Other
 * branches configure a Ktor client, attach Mapbox and lifecycle observers, and draw or place
 * Compose content. The rest encrypt or decrypt credentials after biometric authentication, or
 * route achievements to screens. The object keeps no mutable state of its own, so the meaning and
 * type of each captured property depends on the id its creator passed.
 */
package app.dispatch2

import account.model.Achievement
import android.content.Context
import android.graphics.DashPathEffect
import androidx.collection.ArrayMap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.callbacks.DispatchLambda as AppActionLambda
import app.auth.BiometricAuthManager
import app.auth.RunBiometricAction
import app.callbacks.CredentialsCallback
import app.charging.ZalriVanEntity
import app.charging.ZalriVanWithConnectorAvailabilityEntity
import app.charging.ConnectorAvailabilityEntity
import app.compose.action.ActionWrapper
import app.database.HttpClientConfigurator
import app.datastore.model.BiometricCredentials
import app.datastore.model.EncryptedPayload
import app.route.LocationRef
import app.fueling.FuelingLocationEntity
import app.fueling.FuelingLocationWithProductPriceEntity
import app.fueling.FuelingProductPriceEntity as ProductPriceEntity
import androidx.room.RoomRawQuery
import app.dispatch2.CarwashLocationDao as StatementRowMapper
import app.dispatch2.ZalriVanDao as EntryTask
import app.dispatch2.FuelingLocationDao as ProductPriceLoader
import app.lifecycle.LifecycleObserverAdapter
import app.location.SaveableLocation
import app.map.MapEventCallbacks
import app.map.MapViewModel
import app.map.style.CarwashLazyItemLambda
import app.map.style.MapStyleBuilder
import app.mapevents.ScopeRunnable
import mapsearch.MapSearchViewModel
import app.mapstyle.StyleLoadedListener
import app.mapview2.LifecycleEventHandler
import app.meta.ComposeHelpers
import app.navigation.ProductScreenDestination
import app.navigation.SupportScreenDestination
import app.navigator.ActivityContext
import app.network.EngineConfigLambda
import app.charging.ui.ProxyListCallback
import app.state.AppState
import app.state.ListHolder
import app.state.SizeHelpers
import app.tabs.FavoritesTab
import tutorial.TutorialUiState
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import java.nio.charset.Charset
import javax.crypto.Cipher
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import nl.qualadex.one.presentation.MainActivity
import a0.*
import t0.a
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import app.http.client.HttpClientScopeFunction
import app.http.client.engineConfigBlock
import app.http.client.install

/**
 * Single function object whose behaviour is selected by [id]; the other
 * properties hold the values captured for that behaviour.
 */
class ActionDispatcher(
    @JvmField val receiver: Any?,
    @JvmField val initialValue: Any?,
    @JvmField val isDisplaying: Any?,
    @JvmField val id: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 and the captured properties to the types it expects, so pairing an
        // id with values of other types throws ClassCastException. Every id outside 0 to 17,
        // including negative ones, falls through to the final else branch.
        return when (id) {
            0 -> {
                val query = initialValue as RoomRawQuery
                val rowMapper = isDisplaying as StatementRowMapper
                val connection = p1 as SQLiteConnection
                // The receiver holds the SQL text. The statement is closed in the finally block,
                // so it is released even when binding or row mapping throws.
                val stmt = connection.prepare(receiver as String)
                try {
                    (query.getBindingFunction() as (SQLiteStatement) -> Unit).invoke(stmt)
                    val result = ArrayList<Any?>()
                    // Each successful step yields one row, mapped by the captured DAO. No rows
                    // gives an empty list, never null.
                    while (stmt.step()) {
                        result.add(rowMapper.readCarwashLocation(stmt))
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            // Unlike branch 0, this branch loads a related connector availability for each
            // charging location. To do that it walks the result set twice on one prepared
            // statement.
            1 -> {
                val query = initialValue as RoomRawQuery
                val relationLoader = isDisplaying as EntryTask
                val connection = p1 as SQLiteConnection
                val stmt = connection.prepare(receiver as String)
                try {
                    (query.getBindingFunction() as (SQLiteStatement) -> Unit).invoke(stmt)
                    // A missing id column throws here at once. The other columns use
                    // getColumnIndex, which returns -1 when absent, and each -1 is handled per
                    // field below.
                    val _columnIndex_id = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndex_accessType = getColumnIndex(stmt, "accessType")
                    val _columnIndex_country = getColumnIndex(stmt, "country")
                    val _columnIndex_affiliated = getColumnIndex(stmt, "affiliated")
                    val _columnIndex_longitude = getColumnIndex(stmt, "longitude")
                    val _columnIndex_latitude = getColumnIndex(stmt, "latitude")
                    val _columnIndex_fastCharge = getColumnIndex(stmt, "fastCharge")
                    val _columnIndex_connectors = getColumnIndex(stmt, "connectors")
                    // The first pass records every id as a key with a null value. A duplicate id
                    // just overwrites the same entry, so the loader sees each id once.
                    val map = ArrayMap<String, ConnectorAvailabilityEntity?>()
                    while (stmt.step()) {
                        val key = stmt.getText(_columnIndex_id)
                        map.put(key, null)
                    }
                    // Resetting rewinds the statement to before the first row while keeping its
                    // bindings, so the second loop can read the same rows again after the loader
                    // has used the connection.
                    stmt.reset()
                    // The loader gets the same connection and the map of ids and fills in
                    // availability values. Any id it leaves untouched stays mapped to null.
                    relationLoader.fillConnectorAvailability(connection, map)
                    val result = ArrayList<ZalriVanWithConnectorAvailabilityEntity>()
                    while (stmt.step()) {
                        val tmpId: String
                        if (_columnIndex_id == -1) {
                            error("Missing value for a NON-NULL column 'id', found NULL value instead.")
                        } else {
                            tmpId = stmt.getText(_columnIndex_id)
                        }
                        val tmpAccessType: String
                        // Required text columns raise an error when absent, while flags and
                        // coordinates fall back to false or 0.0, so a query without latitude still
                        // yields rows at 0.0.
                        if (_columnIndex_accessType == -1) {
                            error("Missing value for a NON-NULL column 'accessType', found NULL value instead.")
                        } else {
                            tmpAccessType = stmt.getText(_columnIndex_accessType)
                        }
                        val tmpCountry: String
                        if (_columnIndex_country == -1) {
                            error("Missing value for a NON-NULL column 'country', found NULL value instead.")
                        } else {
                            tmpCountry = stmt.getText(_columnIndex_country)
                        }
                        val tmpAffiliated: Boolean
                        if (_columnIndex_affiliated == -1) {
                            tmpAffiliated = false
                        } else {
                            // Booleans are stored as integers, and any nonzero value counts as
                            // true. A stored 2, for example, gives true, and 0 gives false.
                            tmpAffiliated = stmt.getLong(_columnIndex_affiliated).toInt() != 0
                        }
                        val tmpLongitude: Double
                        if (_columnIndex_longitude == -1) {
                            tmpLongitude = 0.0
                        } else {
                            tmpLongitude = stmt.getDouble(_columnIndex_longitude)
                        }
                        val tmpLatitude: Double
                        if (_columnIndex_latitude == -1) {
                            tmpLatitude = 0.0
                        } else {
                            tmpLatitude = stmt.getDouble(_columnIndex_latitude)
                        }
                        val tmpFastCharge: Boolean
                        if (_columnIndex_fastCharge == -1) {
                            tmpFastCharge = false
                        } else {
                            tmpFastCharge = stmt.getLong(_columnIndex_fastCharge).toInt() != 0
                        }
                        val tmpConnectors: List<String>
                        if (_columnIndex_connectors == -1) {
                            error("Missing value for a NON-NULL column 'connectors', found NULL value instead.")
                        } else {
                            // The connectors column holds a JSON string list that is parsed into a
                            // List<String> for the entity.
                            tmpConnectors = ComposeHelpers.parseJsonStringList(stmt.getText(_columnIndex_connectors))
                        }
                        val _tmpZalriVanEntity = ZalriVanEntity(tmpId, tmpAccessType, tmpCountry, tmpAffiliated, tmpLongitude, tmpLatitude, tmpFastCharge, tmpConnectors)
                        val _tmpKey = stmt.getText(_columnIndex_id)
                        // The lookup may return null, either because the loader filled nothing for
                        // this id or because the column has no match. The combined entity then
                        // carries null availability.
                        val _tmpZalriVanWithConnectorAvailability = map.get(_tmpKey)
                        result.add(ZalriVanWithConnectorAvailabilityEntity(_tmpZalriVanEntity, _tmpZalriVanWithConnectorAvailability))
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            // Same two-pass pattern as branch 1, but each fueling location gathers a list of
            // product prices instead of a single related value.
            2 -> {
                val query = initialValue as RoomRawQuery
                val relationLoader = isDisplaying as ProductPriceLoader
                val connection = p1 as SQLiteConnection
                val stmt = connection.prepare(receiver as String)
                try {
                    (query.getBindingFunction() as (SQLiteStatement) -> Unit).invoke(stmt)
                    val _columnIndex_id = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndex_longitude = getColumnIndex(stmt, "longitude")
                    val _columnIndex_latitude = getColumnIndex(stmt, "latitude")
                    val _columnIndex_products = getColumnIndex(stmt, "products")
                    val _columnIndex_name = getColumnIndex(stmt, "name")
                    val _columnIndex_affiliated = getColumnIndex(stmt, "affiliated")
                    val _columnIndex_card = getColumnIndex(stmt, "card")
                    val map = ArrayMap<String, MutableList<ProductPriceEntity>>()
                    while (stmt.step()) {
                        val key = stmt.getText(_columnIndex_id)
                        // The containsKey guard keeps one list per id, so duplicate rows share a
                        // list instead of each replacing it with an empty one.
                        if (!map.containsKey(key)) {
                            map.put(key, ArrayList())
                        }
                    }
                    stmt.reset()
                    // The loader appends price entities to the lists already placed in the map,
                    // which is why every id gets an empty list beforehand.
                    relationLoader.fillFuelingProducts(connection, map)
                    val result = ArrayList<FuelingLocationWithProductPriceEntity>()
                    while (stmt.step()) {
                        val tmpId: String
                        if (_columnIndex_id == -1) {
                            error("Missing value for a NON-NULL column 'id', found NULL value instead.")
                        } else {
                            tmpId = stmt.getText(_columnIndex_id)
                        }
                        val tmpLongitude: Double
                        if (_columnIndex_longitude == -1) {
                            tmpLongitude = 0.0
                        } else {
                            tmpLongitude = stmt.getDouble(_columnIndex_longitude)
                        }
                        val tmpLatitude: Double
                        if (_columnIndex_latitude == -1) {
                            tmpLatitude = 0.0
                        } else {
                            tmpLatitude = stmt.getDouble(_columnIndex_latitude)
                        }
                        val tmpProducts: List<String>
                        if (_columnIndex_products == -1) {
                            error("Missing value for a NON-NULL column 'products', found NULL value instead.")
                        } else {
                            // The products column is JSON text parsed into a string list. It is
                            // separate from the price entities loaded into the map.
                            tmpProducts = ComposeHelpers.parseJsonStringList(stmt.getText(_columnIndex_products))
                        }
                        val tmpName: String
                        if (_columnIndex_name == -1) {
                            error("Missing value for a NON-NULL column 'name', found NULL value instead.")
                        } else {
                            tmpName = stmt.getText(_columnIndex_name)
                        }
                        val tmpAffiliated: Boolean
                        if (_columnIndex_affiliated == -1) {
                            tmpAffiliated = false
                        } else {
                            tmpAffiliated = stmt.getLong(_columnIndex_affiliated).toInt() != 0
                        }
                        val tmpCard: String
                        if (_columnIndex_card == -1) {
                            error("Missing value for a NON-NULL column 'card', found NULL value instead.")
                        } else {
                            tmpCard = stmt.getText(_columnIndex_card)
                        }
                        val _tmpFuelingLocationEntity = FuelingLocationEntity(tmpId, tmpLongitude, tmpLatitude, tmpProducts, tmpName, tmpAffiliated, tmpCard)
                        val _tmpKey = stmt.getText(_columnIndex_id)
                        // getValue throws when the key is absent. The first pass inserted every
                        // id, so it finds the key as long as the map still holds it after loading.
                        val _tmpProducts: List<ProductPriceEntity> = map.getValue(_tmpKey)
                        result.add(FuelingLocationWithProductPriceEntity(_tmpFuelingLocationEntity, _tmpProducts))
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            3 -> {
                // This branch is a Ktor HttpClient configuration block. With expectSuccess set,
                // responses outside the success range raise an exception instead of being
                // returned.
                val config = p1 as io.ktor.client.HttpClientConfig<*>
                config.expectSuccess = true
                val block = receiver as app.network.HttpEngine
                val engineBlock = EngineConfigLambda(block, 4)
                // The previous engine block is read before it is replaced, so the wrapper can run
                // it and then the new engine setup. Assigning without reading would drop earlier
                // engine settings.
                val previousEngineConfig = config.engineConfigBlock
                // Chains the new engine configuration after the existing one.
                config.engineConfigBlock = HttpClientScopeFunction(previousEngineConfig, engineBlock, 1)
                // Timeout, user agent, content negotiation and auth plugins are installed on the
                // same config. The auth plugin receives a captured adapter and an existing
                // HttpClient as its inputs.
                config.install(HttpTimeout, la.i_2(17))
                config.install(UserAgent, PluginConfigLambda(25))
                config.install(ContentNegotiation, PluginConfigLambda(26))
                val authPlugin = io.ktor.client.plugins.auth.Auth
                config.install(authPlugin, AppActionLambda(25, initialValue as FeatureAdapter, isDisplaying as io.ktor.client.HttpClient))
                Unit
            }
            4 -> {
                // p1 is only type-checked. The effect's work uses the captured map view, view
                // model and lifecycle.
                p1 as DisposableEffectScope
                val mapViewModel = initialValue as MapViewModel
                val mapView = receiver as MapView
                val listener = LifecycleEventHandler(1, mapViewModel, mapView)
                val lifecycle = isDisplaying as Lifecycle
                // The handler built from the view model and map view is added to the lifecycle, so
                // it receives lifecycle events for as long as it stays registered.
                lifecycle.addObserver(listener)
                // The value of this call, made with the same lifecycle and listener, is what this
                // branch returns to the effect.
                F.D0_2(6, lifecycle, listener)
            }
            5 -> {
                // The argument is only type-checked. All map work uses the captured map view in
                // the receiver.
                p1 as MapView
                val map = receiver as MapView
                val mapViewModel = initialValue as MapViewModel
                // Camera changes are forwarded to the view model before any style loads, so camera
                // moves during loading are also reported.
                map.getMapboxMap().subscribeCameraChanged(MapEventCallbacks(mapViewModel))
                val mapboxMap = map.getMapboxMap()
                val context = isDisplaying as Context
                // The style name comes from a string resource of the captured context, and the
                // style builder is created from that name.
                val styleName = context.getString(2131952143)
                val styleBuilder = i.a_2.q(styleName, MapStyleBuilder(context, 1))
                mapboxMap.loadStyle(styleBuilder, StyleLoadedListener(0, context))
                // After the style request, two listeners are registered. One runs when the style
                // has loaded and one when the map has finished loading, each with its own captured
                // set of map, view model or context.
                mapboxMap.subscribeStyleLoaded(ScopeRunnable(mapViewModel, mapboxMap, map, 1))
                mapboxMap.subscribeMapLoaded(ScopeRunnable(map, mapViewModel, context, 2))
                Unit
            }
            6 -> {
                // The float is the target value handed to the sheet-related job started on the
                // captured coroutine scope.
                val value = p1 as Float
                val state = initialValue as androidx.compose.material3.SheetState
                val job = R9.E_2.z(receiver as CoroutineScope, null, null, X.m2_2(state, value, null), 3)
                val onComplete = X.a2_2(state, isDisplaying as () -> Any?, 1)
                // The completion handler runs once the job finishes, whether it completes normally
                // or is cancelled. It uses the sheet state and the captured lambda.
                job.invokeOnCompletion(onComplete)
                Unit
            }
            7 -> {
                // Draws the content with the area behind the label cut out.
                val drawScope = p1 as L0.I_2
                val labelSize = ((receiver as M0.q).get() as s0.e_2).a
                val labelWidth = java.lang.Float.intBitsToFloat((labelSize shr 32).toInt())
                // A zero or negative label width skips the cut-out and draws the content
                // unchanged.
                if (labelWidth > 0.0f) {
                    val padding = drawScope.r(X.J2_2.a)
                    val paddingValues = initialValue as PaddingValues
                    val paddingStart = drawScope.r(paddingValues.b(drawScope.layoutDirection))
                    val paddingEnd = drawScope.r(paddingValues.a(drawScope.layoutDirection))
                    val labelWidthPx = labelWidth.roundToInt()
                    val availableWidth = (java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - paddingStart - paddingEnd).roundToInt()
                    // The alignment places the rounded label width inside the width left after
                    // both paddings, and the start padding shifts the result back into full-width
                    // coordinates.
                    val offset = (isDisplaying as androidx.compose.ui.Alignment.Horizontal).a(labelWidthPx, availableWidth, drawScope.layoutDirection) + paddingStart
                    val halfWidth = labelWidth / 2f
                    val center = offset + halfWidth
                    // For example, with width 400, start padding 16, end padding 16, label width
                    // 100, extra padding 4 and start alignment, offset is 16, center is 66, left
                    // is 12 and right is 120.
                    val left = center - halfWidth - padding
                    // Clamping keeps the cut-out inside the drawing area: left never goes below 0
                    // and right never exceeds the width.
                    val leftClamped = if (left < 0.0f) 0.0f else left
                    val right = center + halfWidth + padding
                    val width = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt())
                    val rightClamped = if (right > width) width else right
                    val labelHeight = java.lang.Float.intBitsToFloat((labelSize and 0xffffffffL).toInt())
                    // The rectangle is centered on y equals 0, so a label 20 high spans from -10
                    // to 10 and straddles the top edge.
                    val top = -labelHeight / 2f
                    val bottom = labelHeight / 2f
                    val drawContext = drawScope.v()
                    // The saved value is captured before the canvas is changed and passed back in
                    // the finally block, so that call runs even when drawing the content throws.
                    val save = drawContext.c()
                    drawContext.b().l()
                    try {
                        ((drawContext.a as io.sentry.util.l_2).b as s.a_2).b().h(leftClamped, top, rightClamped, bottom, 0)
                        drawScope.a()
                    } finally {
                        te.b_2.v(drawContext, save)
                    }
                } else {
                    drawScope.a()
                }
                Unit
            }
            8 -> {
                val source = p1 as J0.u_2
                // Without a parent, the stored size is 0L; otherwise it is the parent's size
                // packed into a Long.
                val parent = source.w()
                val packed = if (parent != null) SizeHelpers.toPackedSize(parent.P()) else 0L
                (receiver as MutableState<Any?>).value = j1.j(packed)
                val rect = J0.f0_2.d(source)
                val targetRect = initialValue as MutableState<Any?>
                // The rectangle is written into its state first, so the top-left read on the next
                // line comes from this call's rectangle and not an older one.
                targetRect.value = rect
                val topLeft = (targetRect.value as s0.c_2).b()
                (isDisplaying as MutableState<Any?>).value = s0.b_2(topLeft)
                Unit
            }
            9 -> {
                val inside = p1 as Boolean
                val location = isDisplaying as SaveableLocation
                val nickname = location.title
                // A blank title, meaning empty or only whitespace, falls back to the location
                // name. A title of two spaces therefore shows the name.
                val displayName = if (nickname.isBlank()) location.name else nickname
                (receiver as (Boolean, LocationRef, String) -> Any?).invoke(inside, initialValue as LocationRef, displayName)
                Unit
            }
            10 -> {
                p1 as DisposableEffectScope
                val observer = LifecycleObserverAdapter(2, initialValue as (Any?) -> Any?)
                val owner = receiver as LifecycleOwner
                // The adapter wraps the captured lambda and is added to the owner's lifecycle. The
                // value of the following call, made with the owner and observer, is what the
                // effect returns.
                owner.lifecycle.addObserver(observer)
                Y.a_2(isDisplaying as () -> Any?, owner, observer, 0)
            }
            11 -> {
                val placementScope = p1 as Placeable.PlacementScope
                val isLookingAhead = (receiver as Density).n()
                val draggableState = initialValue as Y.y_2
                val offset: Float
                // The boolean from the receiver chooses where the offset is read from: when true,
                // it comes from the state's current value passed through the conversion; when
                // false, from the other read.
                if (isLookingAhead) {
                    offset = draggableState.v.i().d((draggableState.v.i as State<Any?>).value)
                } else {
                    offset = draggableState.v.t()
                }
                val orientation = draggableState.x
                // Horizontal orientation places at (offset, 0) and vertical at (0, offset). An
                // offset of 12.6 rounds to 13.
                val firstValue = if (orientation == Orientation.Horizontal) offset else 0.0f
                val secondValue = if (orientation != Orientation.Vertical) 0.0f else offset
                // The flag on the placement scope is set just around this one placement and
                // cleared right after it.
                placementScope.a = true
                val first = firstValue.roundToInt()
                val second = secondValue.roundToInt()
                placementScope.d(isDisplaying as Placeable, first, second, 0.0f)
                placementScope.a = false
                Unit
            }
            12 -> {
                val drawScope = p1 as v0.d_2
                val packed = ((receiver as State<*>).value as t0.s_2).a
                // Corner radius of 20 x 20, packed as two float bit patterns.
                val packedSize = (java.lang.Float.floatToRawIntBits(20f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(20f).toLong() and 0xFFFFFFFFL)
                // DashPathEffect reads alternating on and off lengths, so values 10 and 5 draw
                // 10-pixel dashes with 5-pixel gaps, starting at phase 0.
                val intervals = floatArrayOf(
                    ((initialValue as State<*>).value as Number).toFloat(),
                    ((isDisplaying as State<*>).value as Number).toFloat()
                )
                val effect = DashPathEffect(intervals, 0.0f)
                val pathEffect = t0.i_2(effect)
                // The color comes from the receiver state, and the stroke style built here carries
                // the dash effect.
                v0.d_2.Y(drawScope, packed, 0L, 0L, packedSize, v0.h_2(3.0f, 0.0f, 0, 0, pathEffect, 14), 230)
                Unit
            }
            13 -> {
                val query = p1 as String
                // The search uses the view model's current center and the point produced by the
                // captured lambda at call time, along with the typed query.
                val coordinates = (initialValue as MapViewModel).center
                val box = (isDisplaying as () -> Any?).invoke() as Point
                (receiver as MapSearchViewModel).search(coordinates, box, query)
                Unit
            }
            14 -> {
                val result = p1 as androidx.biometric.BiometricPrompt.AuthenticationResult
                val cryptoObject = result.cryptoObject
                // Nothing happens when the result has no crypto object or the object has no
                // cipher, so the follow-up action is not run either.
                if (cryptoObject != null) {
                    val cipher = cryptoObject.cipher
                    if (cipher != null) {
                        val manager = receiver as BiometricAuthManager
                        // The credentials are serialized to JSON and encoded as UTF-8 bytes, and
                        // these bytes are what the cipher encrypts.
                        val json = kotlinx.serialization.json.Json.encodeToString(BiometricCredentials.serializer(), initialValue as BiometricCredentials)
                        val charset = Charset.forName("UTF-8")
                        val bytes = json.toByteArray(charset)
                        val ciphertext = cipher.doFinal(bytes)
                        // The IV is read from the cipher and stored next to the ciphertext,
                        // because decryption needs the same IV.
                        val iv = cipher.iv
                        val encrypted = EncryptedPayload(ciphertext, iv)
                        // runBlocking blocks the calling thread until the store action finishes,
                        // so the wrapped action below runs only after it completes.
                        kotlinx.coroutines.runBlocking { RunBiometricAction(manager, encrypted).invoke() }
                        (isDisplaying as ActionWrapper).invoke()
                    }
                }
                Unit
            }
            15 -> {
                val result = p1 as androidx.biometric.BiometricPrompt.AuthenticationResult
                val cryptoObject = result.cryptoObject
                if (cryptoObject != null) {
                    val cipher = cryptoObject.cipher
                    if (cipher != null) {
                        val payload = initialValue as EncryptedPayload
                        // Only the ciphertext is read here. The cipher from the authentication
                        // result decrypts it, and doFinal throws if the data does not match the
                        // cipher's setup.
                        val bytes = cipher.doFinal(payload.ciphertext)
                        val charset = Charset.forName("UTF-8")
                        val decrypted = String(bytes, charset)
                        // The decrypted bytes are read back as UTF-8 JSON and decoded into
                        // credentials before the callback receives them.
                        val credentials = kotlinx.serialization.json.Json.decodeFromString(BiometricCredentials.serializer(), decrypted)
                        (isDisplaying as CredentialsCallback).invoke(credentials)
                    }
                }
                Unit
            }
            16 -> {
                val lazyScope = p1 as LazyListScope
                // The items are read once per call from the current UI state, so the count and the
                // content lambdas share one snapshot of the list.
                val locations = (receiver as AppState).uiState.value.items
                val itemCount = locations.size
                val key = ProxyListCallback(locations, 10)
                val itemContent = CarwashLazyItemLambda(
                    locations,
                    initialValue as CoroutineScope,
                    isDisplaying as ActivityContext,
                    2
                )
                // The item count, the key lambda built from the same list and the wrapped
                // composable content are registered in one items call. No content type is given.
                lazyScope.items(itemCount, null, key as (Int) -> Any?, i0.c_2(-632812321, itemContent, true) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            17 -> {
                val achievement = p1 as Achievement
                val key = achievement.key
                // An achievement without a key, or with a key not listed below, does nothing.
                if (key != null) {
                    val fallback = SupportScreenDestination
                    val context = receiver as ActivityContext
                    val tutorialState = isDisplaying as MutableState<*>
                    when (key) {
                        "user.save_notification_preference" -> {
                            val tutorialUiState = tutorialState.value as TutorialUiState
                            if (tutorialUiState.user != null) {
                                // The interpolated value is always the text false, so the route
                                // ends in isTutorial=false.
                                com.bumptech.glide.d_2.U(context, c3.e_2.d("reminders_screen?isTutorial=${false.toString() ?: "%02null%03"}"))
                            } else {
                                com.bumptech.glide.d_2.U(context, fallback)
                            }
                        }
                        "user.connect_product" -> {
                            val tutorialUiState = tutorialState.value as TutorialUiState
                            if (tutorialUiState.user != null) {
                                com.bumptech.glide.d_2.U(context, ProductScreenDestination)
                            } else {
                                com.bumptech.glide.d_2.U(context, fallback)
                            }
                        }
                        "user.register" -> {
                            // Registration always goes to the support destination, without
                            // checking the tutorial user.
                            com.bumptech.glide.d_2.U(context, fallback)
                        }
                        "user.save_favorite" -> {
                            val tutorialUiState = tutorialState.value as TutorialUiState
                            if (tutorialUiState.user != null) {
                                // With a user present, the controller call runs first, and then
                                // the favorites tab is selected on the captured activity's view
                                // model.
                                context.controller.r()
                                (initialValue as MainActivity).viewModel.selectTab(FavoritesTab)
                            } else {
                                com.bumptech.glide.d_2.U(context, fallback)
                            }
                        }
                        else -> {}
                    }
                }
                Unit
            }
            else -> {
                // The boolean is stored before the optional callback runs, so a callback that
                // reads the state sees the new value.
                val v = p1 as Boolean
                (initialValue as MutableState<Boolean>).value = v
                val activityContext = receiver as ((String) -> Any?)?
                activityContext?.invoke((isDisplaying as MutableState<*>).value as String)
                Unit
            }
        }
    }
}
