/*
 * Gathers unrelated helpers in one object: Compose pieces for a product-connection screen, bit
 * packing of two floats into one Long, serial descriptor builders, reporting of failed OkHttp
 * exchanges to Sentry, Mapbox style layer lookup, reading of HTTP parameters, and
 * coroutine-context arithmetic. The object holds no state beyond the TAG constant, so each
 * function works only on its arguments and on composition locals. The three screen entry points
 * all funnel into ConnectProductContent, which relies on OnResumeEffect to refresh the settings
 * view model whenever the screen resumes. captureOkHttpException runs both header sets through
 * sanitizeHeaders, and getStyleLayer defers its source lookup through synchronizedLazy.
 */
package app.support2

import account.model.User
import android.view.DragEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style
import com.mapbox.maps.StylePropertyValueKind
import connect.ConnectProductMode
import connect.ProductConnectInfo
import app.ui.settings.UserSettingsViewModel
import connect.handleAuthenticationResult
import connect.handleConnectProductResult
import connect.navigateBack
import connect.navigateUp
import connect.showUserInfo
import app.support2.b_2
import app.support2.k
import io.sentry.M1_2
import io.sentry.exception.SentryHttpClientException
import java.util.Locale
import org.json.JSONObject
import pa.h0_2
import pa.i0_2
import app.theme.AppColors
import theme.AppTypography
import ui.TopOverlay
import kotlinx.serialization.descriptors.SerialDescriptor

object AppUtils {
    @Composable
    fun rememberEditorState(): j0.e_2 {
        // rememberSaveable restores the instance through the saver in j0.e_2.e after configuration
        // changes or process recreation, and the initializer runs only when nothing was saved.
        val editorState = rememberSaveable(saver = j0.e_2.e) {
            j0.e_2()
        }
        // Links the holder to the registry of the surrounding composition
        editorState.c = LocalSaveableStateRegistry.current
        return editorState
    }

    /**
     * Lowercases every ASCII capital from the first capital onward. Characters before it hold no
     * ASCII capitals, so the whole string loses its ASCII capitals: "fooBAR" becomes "foobar", and
     * "ÄBc" becomes "Äbc" because non-ASCII letters are left as they are.
     */
    fun String.lowerFromFirstUpper(): String {
        // Find the position of the first uppercase character
        val firstUpperIndex = indexOfFirst { isUpperCaseAscii(it) }

        // If no uppercase character is found, return the original string
        if (firstUpperIndex == -1) return this

        // toCharArray yields a new array, so the receiver is never changed; the loop edits that
        // array in place and concatToString builds the result from it.
        return this.toCharArray().apply {
            for (i in firstUpperIndex until size) {
                if (isUpperCaseAscii(this[i])) {
                    // 'A'..'Z' and 'a'..'z' differ only in bit 0x20, so flipping it lowercases:
                    // 'B' (0x42) xor 0x20 gives 'b' (0x62). The guard above keeps every other
                    // character from being flipped.
                    this[i] = this[i].code.xor(0x20).toChar()
                }
            }
        }.concatToString()
    }

    /**
     * Only the 26 ASCII capitals match; accented capitals and capitals from other scripts return
     * false.
     */
    fun isUpperCaseAscii(char: Char) = char in 'A'..'Z'

    /**
     * Stacks firstSlot above secondSlot in a full-size Column. TopOverlay is declared after the
     * Column inside the same Box, so it is drawn over both slots and pinned to the top centre.
     */
    @Composable
    fun TwoSlotLayout(
        firstSlot: @Composable () -> Unit,
        secondSlot: @Composable () -> Unit,
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                firstSlot()
                secondSlot()
            }

            TopOverlay(
                Modifier.align(Alignment.TopCenter)
            )
        }
    }

    /**
     * Runs onResume each time the lifecycle reaches ON_RESUME while this is composed.
     * rememberUpdatedState lets the single observer call the newest lambda without re-registering
     * on every recomposition. The DisposableEffect keyed on lifecycleOwner swaps observers only
     * when the owner changes, and onDispose removes the observer so the owner keeps no stale
     * reference. An observer added to an already resumed lifecycle gets ON_RESUME at once, so
     * onResume also runs on first composition.
     */
    @Composable
    fun OnResumeEffect(
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current, onResume: () -> Unit
    ) {
        val currentOnResume by rememberUpdatedState(onResume)

        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    currentOnResume()
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)

            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }


    /**
     * Rejects a blank name, and any name equal to d().b() of a value in i0_2.a, by throwing
     * IllegalArgumentException that names the clashing value's class. Only a unique, non-blank
     * name reaches the h0_2 constructor, paired with na.e_2.k. The comparison is exact string
     * equality, so names that differ only in case count as distinct.
     */
    fun checkSerialNameUnique(serialName: String): h0_2 {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        for (serializer in i0_2.a.values) {
            if (serialName == serializer.d().b()) {
                throw IllegalArgumentException(
                    """
                The name of serial descriptor should uniquely identify associated serializer.
                For serial name $serialName there already exists ${serializer::class.simpleName}.
                Please refer to SerialDescriptor documentation for additional information.
            """.trimIndent()
                )
            }
        }
        return h0_2(serialName, na.e_2.k)
    }


    /**
     * One of three entry points that differ only in the ConnectProductMode passed on: HOME here,
     * MY_MKB in WelvaVoScreen and ON_BOARDING in OnBoardingScreen. When no view model is passed,
     * hiltViewModel supplies one from the nearest ViewModelStoreOwner.
     */
    @Composable
    fun HomeScreen(
        navController: c8.b_2,
        settingsViewModel: UserSettingsViewModel = hiltViewModel(),
        serviceRequestScreenResources: d8.f_2,
        connectProductResultRecipient: d8.h_2,
        authenticationResultRecipient: d8.h_2
    ) = ConnectProductContent(
        ConnectProductMode.HOME,
        navController,
        settingsViewModel,
        serviceRequestScreenResources,
        connectProductResultRecipient,
        authenticationResultRecipient
    )

    /**
     * Same wiring as HomeScreen; MY_MKB is the mode that navigateBack and the view model callbacks
     * receive.
     */
    @Composable
    fun WelvaVoScreen(
        navController: c8.b_2,
        settingsViewModel: UserSettingsViewModel = hiltViewModel(),
        serviceRequestScreenResources: d8.f_2,
        connectProductResultRecipient: d8.h_2,
        authenticationResultRecipient: d8.h_2
    ) = ConnectProductContent(
        ConnectProductMode.MY_MKB,
        navController,
        settingsViewModel,
        serviceRequestScreenResources,
        connectProductResultRecipient,
        authenticationResultRecipient
    )

    @Composable
    fun OnBoardingScreen(
        navController: c8.b_2,
        settingsViewModel: UserSettingsViewModel = hiltViewModel(),
        serviceRequestScreenResources: d8.f_2,
        connectProductResultRecipient: d8.h_2,
        authenticationResultRecipient: d8.h_2
    ) = ConnectProductContent(
        ConnectProductMode.ON_BOARDING,
        navController,
        settingsViewModel,
        serviceRequestScreenResources,
        connectProductResultRecipient,
        authenticationResultRecipient
    )

    /**
     * Registers result handlers on both recipients, shows ProductCollectionDialog with texts and
     * callbacks chosen by whether a user is logged in, refreshes the settings view model on each
     * resume and sends system back to navigateUp. mode is only forwarded to the navigation and
     * view model callbacks and does not change what is drawn here.
     */
    @Composable
    fun ConnectProductContent(
        mode: ConnectProductMode, navController: c8.b_2,
        settingsViewModel: UserSettingsViewModel, serviceRequestScreenResources: d8.f_2,
        connectProductResultRecipient: d8.h_2,
        authenticationResultRecipient: d8.h_2
    ) {
        val context = LocalContext.current

        // The user is read during composition; null selects the logged-out button text and drops
        // the finish action below.
        val loggedInUser = settingsViewModel.state.value.user
        // The a method of each recipient is called on every composition, with a lambda that
        // forwards results to the matching handler together with the screen resources.
        connectProductResultRecipient.a { result ->
            handleConnectProductResult(serviceRequestScreenResources, result)
        }
        authenticationResultRecipient.a { result ->
            handleAuthenticationResult(serviceRequestScreenResources, result)
        }

        // finish and finishClick both come from loggedInUser?.let, so they are null together when
        // nobody is logged in and set together otherwise.
        ProductCollectionDialog(
            title = 2131952501,
            icon = 2131230939,
            onNavigationClick = { navigateBack(mode, navController, serviceRequestScreenResources) },
            primaryButtonText = if (loggedInUser != null) 2131951703 else 2131951709,
            onPrimaryButtonClick = {
                settingsViewModel.onPrimaryButtonClick(
                    loggedInUser, mode, navController, serviceRequestScreenResources
                )
            },
            finish = loggedInUser?.let { 2131951714 },
            finishClick = loggedInUser?.let {
                {
                    settingsViewModel.onFinishClick(mode, navController, serviceRequestScreenResources)
                }
            },
            content = { ProductConnectInfo(context) },
            onInfoClick = { showUserInfo(loggedInUser, it) }
        )

        // Asks the view model to refresh on every resume, including the one delivered right after
        // the first composition.
        OnResumeEffect(onResume = { settingsViewModel.refresh() })

        // With enabled = true this handler takes every back press while the screen is composed, so
        // navigateUp replaces the default system back navigation.
        BackHandler(enabled = true) {
            navigateUp(serviceRequestScreenResources)
        }
    }

    /**
     * The image and heading are fixed; only the body text depends on whether loggedInUser is null.
     * A null contentDescription keeps the image out of accessibility services, and
     * ContentScale.None draws it at its own size, centred within the full width.
     */
    @Composable
    fun ErrorMessage(loggedInUser: User?) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
        ) {
            Image(
                painter = painterResource(2131231043),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.None
            )
            Text(
                text = stringResource(2131952499),
                style = AppTypography.title.copy(color = AppColors.text)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(if (loggedInUser != null) 2131952498 else 2131952500),
                style = AppTypography.body.copy(color = AppColors.text)
            )
        }
    }

    // Packs two floats into one Long: the first in the high 32 bits, the second in the low 32 bits.
    fun packFloats(val1: Float, val2: Float): Long =
        (val2.toRawBits().toLong() and 0xffffffffL) or (val1.toRawBits().toLong() shl 32)

    /**
     * builderAction runs before construction, so the element count read from sdBuilder.b covers
     * everything it added. The kind is fixed to na.k.c, which buildSerialDescriptor and
     * createSerialDescriptor both refuse.
     */
    fun buildClassSerialDescriptor(
        serialName: String,
        vararg typeParameters: SerialDescriptor,
        builderAction: (na.a_2) -> Unit
    ): na.h_2 {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        val sdBuilder = na.a_2(serialName)
        builderAction(sdBuilder)
        return na.h_2(
            serialName,
            na.k.c,
            sdBuilder.b.size,
            typeParameters.toList(),
            sdBuilder
        )
    }

    /**
     * Works like buildClassSerialDescriptor but takes the kind from the caller. Passing na.k.c
     * fails the second require. The blank check runs first, so a blank name with that kind reports
     * the blank-name message.
     */
    fun buildSerialDescriptor(
        serialName: String,
        kind: b_2,
        vararg typeParameters: SerialDescriptor,
        builder: (na.a_2) -> Unit
    ): na.h_2 {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        require(kind != na.k.c) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
        val sdBuilder = na.a_2(serialName)
        builder(sdBuilder)
        return na.h_2(serialName, kind, sdBuilder.b.size, typeParameters.toList(), sdBuilder)
    }

    /**
     * No builder action runs, so the element count and the builder handed to na.h_2 are those of a
     * freshly constructed na.a_2.
     */
    public fun createSerialDescriptor(
        serialName: String,
        kind: b_2,
        vararg typeParameters: SerialDescriptor,
    ): na.h_2 {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        require(kind != na.k.c) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
        val sdBuilder = na.a_2(serialName)
        return na.h_2(serialName, kind, sdBuilder.b.size, typeParameters.toList(), sdBuilder)
    }


    /**
     * Turns an OkHttp request and response into an event that carries an HTTP client error, then
     * passes it with a hint to scopes.t. Personal data depends on isSendDefaultPii: when it is
     * off, both cookie fields and both header maps are null, and only the URL details, request.b,
     * the status code and the body sizes remain.
     */
    fun captureOkHttpException(
        scopes: io.sentry.IScopes,
        request: Zd.F_2,
        response: Zd.K_2,
    ) {

        val urlDetails = i.a_2.n(request.a.i)

        val mechanism = io.sentry.protocol.k()
        mechanism.a = "SentryOkHttpInterceptor"

        // The status code goes both into the exception message and into the response record: 404
        // gives "HTTP Client Error with status code: 404".
        val statusCode = response.d

        // HTTP Client Errors are failures in which the client seems to have caused the error by performing an unexpected operation.
        val ex = SentryHttpClientException(
            "HTTP Client Error with status code: $statusCode"
        )
        val unhandledException =
            io.sentry.exception.a_2(mechanism, ex, Thread.currentThread(), true)
        val event = M1_2(unhandledException)

        // attaches the okhttp request and response to the sentry event
        // as this is already gathered and available to be sent to sentry
        val hint = io.sentry.F_2().apply {
            c(request, "okHttp:request")
            c(response, "okHttp:response")
        }
        // describes the failed request
        val sentryRequest = io.sentry.protocol.n_2().apply {
            a = urlDetails.b as String
            c = urlDetails.c as String
            j = urlDetails.d as String

            // The Cookie value is read directly, not through sanitizeHeaders, and only when
            // isSendDefaultPii is on.
            e = if (scopes.options.isSendDefaultPii) {
                request.c.a("Cookie")
            } else {
                null
            }
            b = request.b
            f = k.m(sanitizeHeaders(scopes, request.c))
            val requestBody = request.d

            // OkHttp reports an unknown content length as -1, so the size is set only when it is
            // known; a null body leaves it unset.
            requestBody?.contentLength()?.takeIf { it != -1L }?.let { setBodySize(it) }
        }
        val sentryResponse = io.sentry.protocol.p_2().apply {
            a = if (scopes.options.isSendDefaultPii) {
                response.f.a("Set-Cookie")
            } else {
                null
            }
            b = k.m(sanitizeHeaders(scopes, response.f))
            c = statusCode
            val responseBody = response.g

            // The same -1 rule applies to the value from responseBody.b(), and a null body again
            // leaves the size unset.
            responseBody?.b()?.takeIf { it != -1L }?.let { setBodySize(it) }
        }
        // The request goes into event.d and the response in through event.b.q before the hand-off,
        // so both travel with the event.
        event.d = sentryRequest
        event.b.q(sentryResponse)
        scopes.t(event, hint)
    }

    /**
     * A null value raises NullPointerException carrying the given message; any other value passes
     * with no effect.
     */
    fun throwIfNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Returns the element only when its own key equals the requested key, otherwise null.
     */
    fun getElement(element: kotlin.coroutines.CoroutineContext.Element, key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext.Element? =
        if (element.key == key) element else null

    // Halves both floats packed into the Long.
    fun halvePackedSize(packedSize: Long): Long {
        // Unpacks with the same layout as packFloats, halves each float and repacks: a pack of
        // (100f, 40f) becomes (50f, 20f).
        val halfFirst = Float.fromBits((packedSize shr 32).toInt()) / 2.0f
        val halfSecond = Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2.0f
        return (halfSecond.toRawBits().toLong() and 0xffffffffL) or (halfFirst.toRawBits().toLong() shl 32)
    }

    /**
     * Returns null when isSendDefaultPii is off, so no headers are recorded at all. Otherwise it
     * copies each header whose name is not in io.sentry.util.b_2.a after uppercasing with
     * Locale.ROOT, so "cookie" becomes "COOKIE" even on a Turkish-locale device. For repeated
     * names the later value overwrites the earlier one, while the key keeps its first position in
     * the LinkedHashMap.
     */
    fun sanitizeHeaders(scopes: io.sentry.IScopes, headers: okhttp3.Headers): LinkedHashMap<String, String>? {
        if (!scopes.options.isSendDefaultPii) return null
        val newMap = LinkedHashMap<String, String>()
        for (i in 0 until headers.size()) {
            val key = headers.c(i)
            if (!io.sentry.util.b_2.a.contains(key.uppercase(Locale.ROOT)))
                newMap[key] = headers.i(i)
        }
        return newMap
    }

    /**
     * Reads the layer's "type" property and maps it to a layer object. The source id is fetched
     * lazily, so types built without one (background, location-indicator, sky, slot, custom) never
     * query "source". A RuntimeException while unwrapping leaves the type null; null and
     * unrecognised strings both reach the else branch, which logs the type and returns null.
     */
    fun getStyleLayer(style: Style, layerId: String): q7.c_2? {
        val sourceId = synchronizedLazy {
            style.getStyleLayerProperty(layerId, "source").value.contents as String
        }
        val typeProperty = style.getStyleLayerProperty(layerId, "type")
        val unwrappedType: Any? = try {
            // Only the CONSTANT kind can yield a type, and only when it unwraps to a String or
            // null. Every other case throws, and the catch below turns the throw into a null type.
            when (typeProperty.kind) {
                StylePropertyValueKind.CONSTANT -> {
                    val unwrapped = i3.n_2.t(typeProperty.value)
                    if (unwrapped != null && unwrapped !is String) {
                        throw UnsupportedOperationException(
                            "Requested type String doesn't match ".concat(unwrapped.javaClass.simpleName)
                        )
                    }
                    unwrapped
                }

                StylePropertyValueKind.TRANSITION -> {
                    i3.n_2.v(typeProperty.value)
                    throw IllegalArgumentException(
                        "Requested type String doesn't match ".concat(w7.b_2::class.java.simpleName)
                    )
                }

                StylePropertyValueKind.EXPRESSION -> {
                    i3.n_2.u(typeProperty.value)
                    throw IllegalArgumentException(
                        "Requested type String doesn't match ".concat(p7.d_2::class.java.simpleName)
                    )
                }

                StylePropertyValueKind.UNDEFINED -> throw IllegalArgumentException("Property is undefined")
                else -> throw UnsupportedOperationException(
                    "parsing " + typeProperty.kind + " is not supported yet"
                )
            }
        } catch (e: RuntimeException) {
            null
        }
        val type = unwrappedType as String?
        val expected: q7.c_2 = when (type) {
            "background" -> r7.a_2(layerId, 0)
            "circle" -> r7.a_2(1, layerId, sourceId.value as String)
            "clip" -> r7.a_2(2, layerId, sourceId.value as String)
            "fill-extrusion" -> r7.a_2(3, layerId, sourceId.value as String)
            "fill" -> r7.b_2(layerId, sourceId.value as String)
            "heatmap" -> r7.a_2(4, layerId, sourceId.value as String)
            "hillshade" -> r7.a_2(5, layerId, sourceId.value as String)
            "line" -> r7.a_2(6, layerId, sourceId.value as String)
            "location-indicator" -> r7.a_2(layerId, 7)
            "model" -> r7.a_2(8, layerId, sourceId.value as String)
            "raster" -> r7.a_2(9, layerId, sourceId.value as String)
            "raster-particle" -> r7.a_2(10, layerId, sourceId.value as String)
            "sky" -> r7.a_2(layerId, 11)
            "slot" -> r7.a_2(layerId, 12)
            "symbol" -> r7.c_2(layerId, sourceId.value as String)
            "custom" -> q7.a_2(layerId, c9.f_2())
            else -> {
                MapboxLogger.logE(TAG, "Layer type: $type unknown.")
                return null
            }
        }
        // The style and the layer's full property set are attached only after a type matched;
        // unknown types have already returned.
        expected.b = style
        expected.c = style.getStyleLayerProperties(layerId).value as Value
        return expected
    }

    private const val TAG = "Mbgl-LayerUtils"

    /**
     * Packs the drag position with x in the high 32 bits and y in the low 32 bits, the same layout
     * as packFloats(x, y). When b holds anything but a DragEvent, the cast throws.
     */
    fun io.sentry.util.l_2.dragEventPosition(): Long {
        val dragEvent = b as DragEvent
        return (dragEvent.x.toRawBits().toLong() shl 32) or (dragEvent.y.toRawBits().toLong() and 0xffffffffL)
    }

    fun createRequestConfig(de: Te.c_2): ve.a_2 {
        val params = de as Te.a_2
        val intParameter = params.d(-1, "http.socket.timeout")
        val booleanParameter = params.c("http.connection.stalecheck", false)
        val intParameter2 = params.d(-1, "http.connection.timeout")
        val booleanParameter2 = params.c("http.protocol.expect-continue", false)
        val booleanParameter3 = params.c("http.protocol.handle-authentication", true)
        val booleanParameter4 = params.c("http.protocol.allow-circular-redirects", false)
        // This timeout is stored as a Long object. A missing entry becomes -1, and toInt keeps
        // only the low 32 bits, so a value above Int.MAX_VALUE wraps around.
        val intParameter3 = ((params.b("http.conn-manager.timeout") as Long?) ?: -1L).toInt()
        val intParameter4 = params.d(50, "http.protocol.max-redirects")
        val booleanParameter5 = params.c("http.protocol.handle-redirects", true)
        // Inverted: the stored flag says whether to reject relative redirects, while the config
        // receives whether to allow them, so an entry read as false yields true.
        val booleanParameter6 = !params.c("http.protocol.reject-relative-redirect", false)
        val proxy = params.b("http.route.default-proxy") as se.j?
        val localAddress = params.b("http.route.local-address") as java.net.InetAddress?
        val targetAuthSchemes = params.b("http.auth.target-scheme-pref") as Collection<*>?
        val proxyAuthSchemes = params.b("http.auth.proxy-scheme-pref") as Collection<*>?
        val cookiePolicy = params.b("http.protocol.cookie-policy") as String?
        return ve.a_2(
            booleanParameter2,
            proxy,
            localAddress,
            booleanParameter,
            cookiePolicy,
            booleanParameter5,
            booleanParameter6,
            booleanParameter4,
            intParameter4,
            booleanParameter3,
            targetAuthSchemes,
            proxyAuthSchemes,
            intParameter3,
            intParameter2,
            intParameter
        )
    }

    // Picks the lazy implementation by the ordinal of the thread-safety mode.
    fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy {
        // Ordinals follow the declaration order of LazyThreadSafetyMode: 0 is SYNCHRONIZED, built
        // the same way as in synchronizedLazy, 1 is PUBLICATION and 2 is NONE. The last two each
        // get the initializer and r9.y_2.a set in their fields.
        return when (mode.ordinal) {
            0 -> r9.p_2(initializer)
            1 -> {
                val safePublicationLazy = r9.o_2()
                safePublicationLazy.a = initializer
                safePublicationLazy.b = r9.y_2.a
                safePublicationLazy
            }

            2 -> {
                val unsafeLazy = pf.a_2(1)
                unsafeLazy.b = initializer
                unsafeLazy.c = r9.y_2.a
                unsafeLazy
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Uses the same constructor as the SYNCHRONIZED branch of createLazy; getStyleLayer uses it to
     * put off the "source" lookup until a branch reads value.
     */
    fun synchronizedLazy(initializer: () -> Any?): r9.p_2 = r9.p_2(initializer)

    /**
     * Removing the element's own key leaves EmptyCoroutineContext; any other key leaves the
     * element unchanged.
     */
    fun minusKey(element: kotlin.coroutines.CoroutineContext.Element, key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext =
        if (element.key == key) kotlin.coroutines.EmptyCoroutineContext else element

    /**
     * A missing key gives null rather than the empty string that org.json's optString returns for
     * it.
     */
    fun JSONObject.optStringOrNull(key: String): String? =
        if (has(key)) {
            getString(key)
        } else {
            null
        }

    /**
     * Merges one element with a context so that the context's entries win when keys clash. With
     * element CoroutineName("a") and context CoroutineName("b") + Dispatchers.IO, the fold starts
     * from "a", "b" replaces it and IO is added, which gives CoroutineName("b") + Dispatchers.IO.
     */
    fun plusContext(element: kotlin.coroutines.CoroutineContext.Element, context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext {
        // When the context is EmptyCoroutineContext, the element is returned by itself without folding.
        return if (context == kotlin.coroutines.EmptyCoroutineContext) {
            element
        } else {
            // Each of the context's elements is added, replacing the one under its key.
            context.fold(element as kotlin.coroutines.CoroutineContext) { acc, contextElement ->
                acc.minusKey(contextElement.key) + contextElement
            }
        }
    }
}
