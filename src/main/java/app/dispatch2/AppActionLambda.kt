/*
 * Runs one of many unrelated actions on its single argument, chosen by kind. The actions include
 * clearing parking tables or trimming saved search results on an SQLiteConnection, setting
 * navigation argument types, configuring JSON builders and Ktor client plugins, logging, and small
 * integer arithmetic. Each case casts the argument to the type it needs, so the wrong type for a
 * kind throws ClassCastException. Only kinds 12, 13, 15, 16, 21, 22, 23 and 24 return something
 * other than Unit. Kind 26 builds its Json instance by running a nested kind 27 instance.
 */
package app.dispatch2

import app.parking4.ParkingTransaction
import android.os.Build
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.sqlite.SQLiteConnection
import timber.log.Timber
import kotlinx.serialization.json.Json
import io.ktor.serialization.kotlinx.json.json
import H8.a
import H8.b
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.UserAgentConfig

// Groups several small lambdas; kind selects which one runs.
class AppActionLambda(
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        when (kind) {
            0 -> {
                // Prepares the delete and runs it once; the finally block closes the statement
                // even if step throws. Kinds 1 and 2 follow the same pattern.
                val stmt = (param as SQLiteConnection).prepare("DELETE FROM parking_zone_cost_indications")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
            1 -> {
                val stmt = (param as SQLiteConnection).prepare("DELETE FROM parking_zones")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
            2 -> {
                // Keeps only the 10 rows with the highest ids: with ids 1 to 13 stored, the
                // subquery selects 13 down to 4 and rows 1 to 3 are deleted; with 10 rows or fewer
                // nothing is removed.
                val stmt = (param as SQLiteConnection).prepare("DELETE FROM place_search_results WHERE id NOT IN (SELECT id FROM place_search_results ORDER BY id DESC LIMIT 10)")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
            3 -> {
                Timber.i("Success bind listening to transitions")
            }
            4 -> (param as NavArgumentBuilder).type = NavType.IntType
            5 -> (param as NavArgumentBuilder).type = a8.a_2.k
            6 -> (param as NavArgumentBuilder).type = nd.a_2.a
            7 -> (param as NavArgumentBuilder).type = NavType.StringType
            8 -> (param as NavArgumentBuilder).type = NavType.StringType
            9 -> (param as NavArgumentBuilder).type = nd.a_2.b
            10 -> (param as NavArgumentBuilder).type = NavType.IntType
            11 -> {
                val builder = param as NavArgumentBuilder
                // With a default of false, a destination can be navigated to without supplying
                // this Boolean argument.
                builder.type = NavType.BoolType
                builder.defaultValue = false
            }
            12 -> return (param as ParkingTransaction).id
            13 -> return true
            // Sets only ignoreUnknownKeys and isLenient, unlike kinds 27 and up, which also turn
            // on prettyPrint; the following line reaches isLenient through the smart cast to
            // JsonBuilder.
            14 -> {
                (param as kotlinx.serialization.json.JsonBuilder).ignoreUnknownKeys = true
                param.isLenient = true
            }
            // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
            15 -> return (param as Int) / 2
            16 -> return (param as Int) / 2
            17 -> {
                return Unit
            }
            18 -> {
                return Unit
            }
            19 -> {
                return Unit
            }
            20 -> {
                val client = param as ClientPluginBuilder<*>
                // client.pluginConfig must be a ContentNegotiationConfig, or the cast throws. Both
                // listeners below share its b and a values.
                val proxyListener = (client.pluginConfig as ContentNegotiationConfig)
                val sink = proxyListener.b
                val networkType = proxyListener.a
                val storageListener = H8.e_2(client, sink, networkType, null)
                // Each listener goes to its own hook, the storage listener first; the casts to
                // ClientHook<Any?> are unchecked, so a hook of another type is not rejected at
                // this point.
                client.on(F8.g_2.e as ClientHook<Any?>, storageListener)
                val reportListener = H8.f_2(client, sink, networkType, null)
                client.on(F8.g_2.f as ClientHook<Any?>, reportListener)
            }
            21 -> {
                return (param as H8.b_2).a.toString()
            }
            22 -> {
                // Negates the value; kinds 22 and 24 behave the same, while kind 23 returns it
                // unchanged.
                return -(param as Int)
            }
            23 -> return param as Int
            24 -> {
                return -(param as Int)
            }
            25 -> {
                val info = param as UserAgentConfig
                // Combines fixed application fields with the running device's manufacturer, model,
                // SDK level and release string, all read from Build at call time.
                val modifiedDev = "Application ID: com.example.app, Version name: 1.11.4, Version code: 60, Device: ${Build.MANUFACTURER} ${Build.MODEL}, Android SDK: ${Build.VERSION.SDK_INT}, Android version: ${Build.VERSION.RELEASE}"
                info.agent = modifiedDev
            }
            26 -> {
                // The nested kind 27 instance sets ignoreUnknownKeys, isLenient and prettyPrint on the block it receives.
                (param as ContentNegotiationConfig).json(Json { AppActionLambda(27)(this) })
            }
            27 -> {
                val configBlock = param as kotlinx.serialization.json.JsonBuilder
                configBlock.prettyPrint = true
                configBlock.isLenient = true
                configBlock.ignoreUnknownKeys = true
            }
            // Same settings as kind 27; any kind above 28 falls into the else branch below, with
            // the same effect.
            28 -> {
                val configBlock = param as kotlinx.serialization.json.JsonBuilder
                configBlock.prettyPrint = true
                configBlock.isLenient = true
                configBlock.ignoreUnknownKeys = true
            }
            else -> {
                val configBlock = param as kotlinx.serialization.json.JsonBuilder
                configBlock.prettyPrint = true
                configBlock.isLenient = true
                configBlock.ignoreUnknownKeys = true
            }
        }

        // Every case that does not return early ends here, including the SQL, navigation and
        // configuration cases.
        return Unit
    }
}
