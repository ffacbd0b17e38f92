/*
 * Packs many small configuration blocks into one function object, and caseIndex picks which block
 * runs against the argument. The blocks register HTTP client plugins, set a request header and the
 * user agent, add zoom-based interpolation stops for map styling, and add equality filters on the
 * marker-type feature property. Each branch casts arg to the builder type it expects, so passing
 * the wrong type for an index throws ClassCastException. Every branch returns Unit. Several
 * indices share a branch, and cases 7 and 13 nest a new instance (9 and 15) to build a boolean
 * comparison.
 */
package app.database

import android.os.Build
import app.dispatch2.AppActionLambda
import app.mapstyle.Expression
import app.mapstyle.ExpressionBuilder
import app.mapstyle.InterpolateBuilder
import app.net.client.HttpClientConfig
import app.net.client.PluginInstaller
import app.net.headers.ContentTypes
import app.net.headers.DefaultHeaders
import app.net.request.HttpRequestBuilder
import app.net.request.UserAgentConfig
import app.support2.buildJsonConfig
import app.ui.common.ViewUtils
import app.util3.AppUtils

/**
 * caseIndex is fixed at construction, so one instance always runs the same branch on every invoke.
 */
class ConfigurationLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Any index not listed, including negatives, falls to the else branch, which requires an
        // InterpolateBuilder.
        when (this.caseIndex) {
            0 -> {
                val httpClientConfig = arg as HttpClientConfig
                // Cases 0 and 3 differ only in the AppActionLambda index passed to buildJsonConfig
                // (29 here, 28 there).
                PluginInstaller.register(
                    httpClientConfig,
                    buildJsonConfig(AppActionLambda(29))
                )
                return Unit
            }

            1 -> {
                val deviceOrientation = arg as HttpRequestBuilder
                val headers = DefaultHeaders.headerList
                // Sets Content-Type on the request from ContentTypes.defaultType.
                AppUtils.header(deviceOrientation, "Content-Type", ContentTypes.defaultType)
                return Unit
            }

            2 -> {
                arg as UserAgentConfig
                // The Build fields are read on each call, so the agent string describes whatever
                // device the code runs on.
                arg.agent = "Application ID: com.example.app, Version name: 1.11.4, Version code: 60, Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android SDK: " + Build.VERSION.SDK_INT + ", Android version: " + Build.VERSION.RELEASE
                return Unit
            }

            3 -> {
                val httpClientConfig2 = arg as HttpClientConfig
                PluginInstaller.register(
                    httpClientConfig2,
                    buildJsonConfig(AppActionLambda(28))
                )
                return Unit
            }

            4, 8 -> {
                (arg as InterpolateBuilder).apply {
                    // The literals are read in pairs as a zoom stop followed by its output, so
                    // their order matters. With stops (9 → 0.4) and (16 → 1.0), zoom 12.5 gives
                    // 0.4 + 0.6 × 0.5 = 0.7.
                    linear()
                    zoom()
                    literal(9.0)
                    literal(0.4)
                    literal(16.0)
                    literal(1.0)
                }
                return Unit
            }

            5, 21 -> {
                (arg as InterpolateBuilder).apply {
                    // With three stops (9 → 0.5, 11 → 0.8, 16 → 1.0), zoom 10 gives 0.65 and zoom
                    // 13.5 gives 0.9.
                    linear()
                    zoom()
                    literal(9.0)
                    literal(0.5)
                    literal(11.0)
                    literal(0.8)
                    literal(16.0)
                    literal(1.0)
                }
                return Unit
            }

            6 -> {
                // Matches markers whose type property equals the fast-charge unaffiliated value.
                // Case 20 builds the same filter.
                ViewUtils.propertyEquals(
                    arg as ExpressionBuilder,
                    "\$this\$eq",
                    "map_marker_type_feature_property",
                    "CHARGING_LOCATION_FAST_CHARGE_UNAFFILIATED"
                )
                return Unit
            }

            7 -> {
                (arg as ExpressionBuilder).eq(
                    ConfigurationLambda(9)
                )
                return Unit
            }

            9 -> {
                arg as ExpressionBuilder
                arg.key("charging_location_is_fast_charge_feature_property")
                // The key is added first and the constant second, so the comparison's operands
                // stay in that order.
                arg.expressions.add(Expression(true))
                return Unit
            }

            10, 26 -> {
                ViewUtils.propertyEquals(
                    arg as ExpressionBuilder,
                    "\$this\$eq",
                    "map_marker_type_feature_property",
                    "CHARGING_LOCATION_FAST_CHARGE_AVAILABLE"
                )
                return Unit
            }

            11, 27 -> {
                ViewUtils.propertyEquals(
                    arg as ExpressionBuilder,
                    "\$this\$eq",
                    "map_marker_type_feature_property",
                    "CHARGING_LOCATION_FAST_CHARGE_UNAVAILABLE"
                )
                return Unit
            }

            12, 28 -> {
                ViewUtils.propertyEquals(
                    arg as ExpressionBuilder,
                    "\$this\$eq",
                    "map_marker_type_feature_property",
                    "CHARGING_LOCATION_FAST_CHARGE_UNKNOWN"
                )
                return Unit
            }

            13 -> {
                (arg as ExpressionBuilder).eq(
                    ConfigurationLambda(15)
                )
                return Unit
            }

            14 -> {
                (arg as InterpolateBuilder).apply {
                    // With stops (14 → 0.6) and (16 → 1.0), zoom 15 gives 0.8.
                    linear()
                    zoom()
                    literal(14.0)
                    literal(0.6)
                    literal(16.0)
                    literal(1.0)
                }
                return Unit
            }

            15 -> {
                arg as ExpressionBuilder
                arg.key("charging_location_is_fast_charge_feature_property")
                arg.expressions.add(Expression(false))
                return Unit
            }

            16, 22 -> {
                ViewUtils.propertyEquals(
                    arg as ExpressionBuilder,
                    "\$this\$eq",
                    "map_marker_type_feature_property",
                    "CHARGING_LOCATION_REGULAR_AVAILABLE"
                )
                return Unit
            }

            17, 23 -> {
                ViewUtils.propertyEquals(
                    arg as ExpressionBuilder,
                    "\$this\$eq",
                    "map_marker_type_feature_property",
                    "CHARGING_LOCATION_REGULAR_UNAVAILABLE"
                )
                return Unit
            }

            18, 24 -> {
                ViewUtils.propertyEquals(
                    arg as ExpressionBuilder,
                    "\$this\$eq",
                    "map_marker_type_feature_property",
                    "CHARGING_LOCATION_REGULAR_UNKNOWN"
                )
                return Unit
            }

            19, 25 -> {
                ViewUtils.propertyEquals(
                    arg as ExpressionBuilder,
                    "\$this\$eq",
                    "map_marker_type_feature_property",
                    "CHARGING_LOCATION_REGULAR_UNAFFILIATED"
                )
                return Unit
            }

            20 -> {
                ViewUtils.propertyEquals(
                    arg as ExpressionBuilder,
                    "\$this\$eq",
                    "map_marker_type_feature_property",
                    "CHARGING_LOCATION_FAST_CHARGE_UNAFFILIATED"
                )
                return Unit
            }

            else -> {
                (arg as InterpolateBuilder).apply {
                    linear()
                    zoom()
                    literal(9.0)
                    literal(0.4)
                    literal(16.0)
                    literal(1.0)
                }
                return Unit
            }
        }
    }
}
