/*
 * Bundles many unrelated one-argument bodies behind one function type, and the integer selector
 * given at construction picks the body. Each body casts its untyped input to the type it expects
 * and returns Any?, so callers cast an instance to the exact function type they need, as the
 * DataStore properties do with selectors 0 and 1. The bodies cover DataStore recovery values,
 * mapping MkbException to other error values, OkHttp and JSON builder settings, Ktor client plugin
 * setup, a builder flag and SQLite count and delete statements. An input of the wrong type for a
 * selector throws ClassCastException.
 */
package app.settings

import E8.A_2
import E8.J_2
import E8.K_2
import E8.L_2
import E8.m0_2
import E8.z_2
import okhttp3.OkHttpClient
import app.device.F_2
import p2.V_2
import androidx.datastore.core.CorruptionException
import androidx.sqlite.SQLiteConnection
import app.coroutine.ParkingApiException
import app.error.ErrorListException
import app.error.MkbException
import app.datastore.model.AppConfigPreferences
import app.datastore.model.BiometricLoginPreferences
import app.location.SaveableLocation
import app.validation.FieldError
import app.db.CardNumberError
import app.db.InvalidPhoneNumberError
import app.db.LicensePlateError
import app.db.PhoneNumberInUseError
import app.db.ProductAlreadyConnectedError
import app.db.ProductFictionalPlateError
import app.db.TooManyAccountsError
import app.db.TooManyProductsError
import app.db.TooManyVehiclesError
import app.db.VehicleAlreadyConnectedError
import kotlinx.serialization.json.JsonBuilder
import java.util.ArrayList
import kotlin.math.roundToInt
import E8.a
import E8.b
import E8.c
import p2.a
import app.error.errors
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.plugins.SetupRequestContext
import io.ktor.client.plugins.SaveBodyPluginConfig
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineInterceptor
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.UserAgentConfig

// One function object for several single-argument bodies; [selector] picks the body.
class DispatchLambda(val selector: Int) : (Any?) -> Any? {
    /**
     * Selectors 0 through 10 are matched here. Every other value, including negative ones, goes to
     * the nested when in the else branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (selector) {
            0 -> {
                // The exception is only type-checked, not inspected. A non-CorruptionException
                // input throws ClassCastException instead of producing the recovery value.
                input as CorruptionException
                // Built the same way as AppConfigSerializer.defaultValue, so a corrupted config
                // file is replaced with the same empty state that a missing file gives.
                AppConfigPreferences(emptyList())
            }
            1 -> {
                input as CorruptionException
                // Recovery value for the biometric login store is preferences holding null.
                BiometricLoginPreferences(null)
            }
            2 -> {
                // Copies reason and details from the MkbException into a new ParkingApiException.
                // The original exception itself is not passed along.
                val e2 = input as MkbException
                val error2 = e2.reason
                val details2 = e2.details
                ParkingApiException(
                    parkingApiError = error2,
                    fieldError = details2
                )
            }
            3 -> {
                // Same conversion as selector 2.
                val e2 = input as MkbException
                val error2 = e2.reason
                val details2 = e2.details
                ParkingApiException(
                    parkingApiError = error2,
                    fieldError = details2
                )
            }
            4 -> {
                // Unlike selectors 2, 3 and 5, this drops the details: fieldError is always null.
                val e2 = input as MkbException
                val error2 = e2.reason
                ParkingApiException(
                    parkingApiError = error2,
                    fieldError = null
                )
            }
            5 -> {
                // Same conversion as selector 2.
                val e2 = input as MkbException
                val error2 = e2.reason
                val details2 = e2.details
                ParkingApiException(
                    parkingApiError = error2,
                    fieldError = details2
                )
            }
            6 -> {
                // Returns the id of the SaveableLocation. Selector 7 does the same.
                val it = input as SaveableLocation
                it.id
            }
            7 -> {
                val it = input as SaveableLocation
                it.id
            }
            8 -> {
                val c = input as OkHttpClient.Builder
                // Configures the OkHttp builder in place. Redirects are not followed, either
                // within a scheme or between HTTP and HTTPS, so redirect responses reach the
                // caller as they are. Failed connections are retried.
                c.followRedirects(false)
                c.followSslRedirects(false)
                c.retryOnConnectionFailure(true)
                Unit
            }
            9 -> {
                // Only checks that the input is an OkHttpClient and returns Unit.
                input as OkHttpClient
                Unit
            }
            10 -> {
                val builder = input as JsonBuilder
                // Lets decoding skip JSON properties that the target class does not declare,
                // instead of throwing.
                builder.ignoreUnknownKeys = true
                Unit
            }
            else -> {
                when (selector) {
                    11 -> {
                        // The result is returned, not thrown. A license_plate field error wins
                        // over the reason. For example, fields ["license_plate"] with reason
                        // too_many_vehicles_connected_to_current_account give LicensePlateError.
                        // An unknown reason returns the original exception.
                        val e3 = input as MkbException
                        val tmp = e3
                        val vehicleErrors =
                            e3.errors?.filterIsInstance<FieldError>()
                                ?.map { it.field }
                        // A field list that is null or empty takes the same reason-based path as a
                        // list without license_plate.
                        if (vehicleErrors != null && vehicleErrors.isNotEmpty()) {
                            if (vehicleErrors.contains("license_plate")) LicensePlateError
                            else when (tmp.reason) {
                                "too_many_vehicles_connected_to_current_account" -> TooManyVehiclesError
                                "vehicle_already_connected_to_current_account" -> VehicleAlreadyConnectedError
                                else -> tmp
                            }
                        } else when (tmp.reason) {
                            "too_many_vehicles_connected_to_current_account" -> TooManyVehiclesError
                            "vehicle_already_connected_to_current_account" -> VehicleAlreadyConnectedError
                            else -> tmp
                        }
                    }
                    12 -> {
                        val e4 = input as MkbException
                        // Two known reasons map to dedicated error objects. Any other reason
                        // returns the original exception unchanged.
                        when (e4.reason) {
                            "invalid_phone_number" -> InvalidPhoneNumberError
                            "phone_number_in_use" -> PhoneNumberInUseError
                            else -> e4
                        }
                    }
                    13 -> {
                        val e3 = input as MkbException
                        val tmp = e3
                        // Only FieldError entries count, and only their field names are compared.
                        val productErrors =
                            e3.errors?.filterIsInstance<FieldError>()
                                ?.map { it.field }
                        if (productErrors != null && productErrors.isNotEmpty()) {
                            // When card_number or license_plate is present, the reason is ignored.
                            // For example, fields ["license_plate","card_number"] give
                            // ErrorListException([CardNumberError, LicensePlateError]): the order
                            // is always card then plate, and a repeated field adds only one entry.
                            if (productErrors.any { it == "card_number" || it == "license_plate" }) {
                                val errors = ArrayList<Any>()
                                if (productErrors.contains("card_number")) {
                                    errors.add(CardNumberError)
                                }
                                if (productErrors.contains("license_plate")) {
                                    errors.add(LicensePlateError)
                                }
                                ErrorListException(errors)
                            } else {
                                // Other field errors fall back to the reason mapping, exactly as
                                // when there are no field errors.
                                when (tmp.reason) {
                                    "too_many_accounts_connected_to_product" -> TooManyAccountsError
                                    "too_many_products_connected_to_current_account" -> TooManyProductsError
                                    "product_already_connected_to_current_account" -> ProductAlreadyConnectedError
                                    "product_with_fictional_license_plate" -> ProductFictionalPlateError
                                    else -> tmp
                                }
                            }
                        } else {
                            when (tmp.reason) {
                                "too_many_accounts_connected_to_product" -> TooManyAccountsError
                                "too_many_products_connected_to_current_account" -> TooManyProductsError
                                "product_already_connected_to_current_account" -> ProductAlreadyConnectedError
                                "product_with_fictional_license_plate" -> ProductFictionalPlateError
                                else -> tmp
                            }
                        }
                    }
                    14 -> {
                        // Works only by side effect on the builder it receives, registering two
                        // hook handlers, and returns Unit.
                        val builder = input as ClientPluginBuilder<*>
                        builder.on(E8.b_2.c as ClientHook<Any?>, E8.d_2(3, null))
                        builder.on(E8.b_2.b as ClientHook<Any?>, E8.e_2(2, null))
                        Unit
                    }
                    15 -> {
                        val builder = input as ClientPluginBuilder<*>
                        // Only checks that the plugin config has the SaveBodyPluginConfig type.
                        // None of its values are read.
                        builder.pluginConfig as SaveBodyPluginConfig
                        val pipeline = builder.client.receivePipeline
                        val interceptor = E8.p_2(3, null, 2)
                        // Before is the first phase of Ktor's receive pipeline, so this
                        // interceptor sees each response ahead of later receive phases.
                        pipeline.intercept(HttpReceivePipeline.Before, interceptor as PipelineInterceptor<HttpResponse, Unit>)
                        Unit
                    }
                    16 -> {
                        val builder = input as ClientPluginBuilder<*>
                        val config = (
                                builder.pluginConfig as HttpCallValidatorConfig
                                )
                        // toList copies the config's collections at setup, so the handlers
                        // registered below get these snapshots and not later changes.
                        val validators = config.a.toList()
                        val handlers = config.b.toList()
                        val enabled = config.c
                        builder.on(SetupRequest as ClientHook<Any?>, z_2(enabled, null))
                        builder.on(Send as ClientHook<Any?>, E8.a_2(validators, null, 1))
                        builder.on(E8.b_2.f as ClientHook<Any?>, A_2(handlers, null, 0))
                        builder.on(E8.b_2.d as ClientHook<Any?>, A_2(handlers, null, 1))
                        Unit
                    }
                    17 -> {
                        val builder = input as ClientPluginBuilder<*>
                        val config = (builder.pluginConfig as HttpPlainTextConfig)
                        // Charsets with a q value (entries of config.b) and charsets listed only
                        // in config.a are sorted separately. A charset present in both is written
                        // only in the qualified part.
                        val sortedQCharsets = config.b.toList().sortedWith(L_2(1))
                        val nonQualifiedCharsets = (config.a
                            .filterNot { charset -> config.b.containsKey(charset) }
                            .sortedWith(L_2(0)))
                        // For example, unqualified [UTF-8] and qualified {ISO-8859-1 to 0.5} give
                        // "UTF-8,ISO-8859-1;q=0.5". A comma is added only once the text is
                        // non-empty.
                        val headerString = buildString {
                            nonQualifiedCharsets.forEach { charset ->
                                if (isNotEmpty())
                                    append(",")
                                append(charset.name())
                            }
                            sortedQCharsets.forEach { (charset, q) ->
                                if (isNotEmpty())
                                    append(",")
                                // A q outside 0.0..1.0 makes check throw IllegalStateException
                                // while the header is built.
                                check(q.toDouble() in 0.0..1.0)
                                // q is rounded to two decimals. For example, q 0.456 gives
                                // (45.6).roundToInt() = 46, and 46 / 100.0 = 0.46.
                                append(
                                    "${charset.name()};q=${(100 * q).roundToInt() / 100.0}"
                                )
                            }
                            // When both lists are empty, the header names
                            // config.responseCharsetFallback alone.
                            if (isEmpty()) append(config.responseCharsetFallback.name())
                        }
                        // The default is the first unqualified charset, otherwise the first
                        // qualified one in sorted order, otherwise UTF-8.
                        // config.responseCharsetFallback is not consulted here.
                        val defaultCharset = (nonQualifiedCharsets.firstOrNull()
                            ?: sortedQCharsets.firstOrNull()?.first
                            ?: Charsets.UTF_8)
                        // The header string and default charset are computed once, at plugin
                        // setup, and passed as fixed values to the hook handlers.
                        builder.on(E8.b_2.e as ClientHook<Any?>, J_2(headerString, defaultCharset, null))
                        builder.on(F8.g_2.f as ClientHook<Any?>, K_2(config.responseCharsetFallback, null))
                        Unit
                    }
                    18 -> {
                        val builder = input as ClientPluginBuilder<*>
                        builder.pluginConfig as HttpRedirectConfig
                        // Only the config type is checked above. The whole builder, not extracted
                        // values, goes to the Send handler.
                        builder.on(Send as ClientHook<Any?>, E8.a_2(builder, null, 2))
                        Unit
                    }
                    19 -> {
                        val builder = input as ClientPluginBuilder<*>
                        // The builder itself is handed to the handler, as in selector 18.
                        builder.on(SetupRequestContext as ClientHook<Any?>, E8.a_2(builder, null, 3))
                        Unit
                    }
                    20 -> {
                        val builder = input as ClientPluginBuilder<*>
                        val config = (builder.pluginConfig as HttpTimeoutConfig)
                        // The three timeout values are read once at setup and passed to the Send
                        // handler.
                        builder.on(Send as ClientHook<Any?>, E8.r_2(config.requestTimeoutMillis, config.connectTimeoutMillis, config.socketTimeoutMillis, null))
                        Unit
                    }
                    21 -> {
                        val builder = input as ClientPluginBuilder<*>
                        // The agent string is read here once, and that value is what the
                        // registered handler receives.
                        val value = (builder.pluginConfig as UserAgentConfig).agent
                        val plugin = m0_2(value, null)
                        builder.on(F8.g_2.b as ClientHook<Any?>, plugin)
                        Unit
                    }
                    22 -> {
                        val popUpToBuilder = input as V_2
                        // Sets field a to true on the input. Selector 23 passes this body as a
                        // block through DispatchLambda(22).
                        popUpToBuilder.a = true
                        Unit
                    }
                    23 -> {
                        val navigateBuilder = input as c8.c_2
                        // A new DispatchLambda(22) is passed as the block, which links this body
                        // to selector 22.
                        navigateBuilder.a(F_2.b, DispatchLambda(22))
                        Unit
                    }
                    24 -> {
                        val connection = input as SQLiteConnection
                        // COUNT(*) yields one row. The 0 fallback covers a step() that returns
                        // false. toInt narrows the Long, so a count above Int.MAX_VALUE would
                        // wrap.
                        val _stmt = connection.prepare("SELECT COUNT(*) FROM carwash_locations")
                        try {
                            val __result = if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                            __result
                        } finally {
                            // finally closes the statement even when step or getLong throws.
                            _stmt.close()
                        }
                    }
                    25 -> {
                        val connection = input as SQLiteConnection
                        val _stmt = connection.prepare("DELETE FROM carwash_locations")
                        try {
                            // A single step runs the DELETE, which has no WHERE clause, so every
                            // row of carwash_locations is removed. No result is read.
                            _stmt.step()
                            Unit
                        } finally {
                            _stmt.close()
                        }
                    }
                    26 -> {
                        val connection = input as SQLiteConnection
                        // Same count pattern as selector 24, for charging_locations.
                        val _stmt = connection.prepare("SELECT COUNT(*) FROM charging_locations")
                        try {
                            val __result = if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                            __result
                        } finally {
                            _stmt.close()
                        }
                    }
                    27 -> {
                        val connection = input as SQLiteConnection
                        // Same count pattern as selector 24, for fueling_locations.
                        val _stmt = connection.prepare("SELECT COUNT(*) FROM fueling_locations")
                        try {
                            val __result = if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                            __result
                        } finally {
                            _stmt.close()
                        }
                    }
                    28 -> {
                        val connection = input as SQLiteConnection
                        // Same delete pattern as selector 25, for fueling_locations.
                        val _stmt = connection.prepare("DELETE FROM fueling_locations")
                        try {
                            _stmt.step()
                            Unit
                        } finally {
                            _stmt.close()
                        }
                    }
                    else -> {
                        // Default branch: every selector not matched in either when, including 29
                        // and any negative value, runs this DELETE on
                        // parking_point_of_sale_locations.
                        val connection = input as SQLiteConnection
                        val _stmt =
                            connection.prepare("DELETE FROM parking_point_of_sale_locations")
                        try {
                            _stmt.step()
                            Unit
                        } finally {
                            // Closed in finally as in the other statement bodies.
                            _stmt.close()
                        }
                    }
                }
            }
        }
    }
}
