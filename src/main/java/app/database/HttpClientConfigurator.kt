/*
 * Acts as a configuration block that is called with a receiver and picks its work by variant.
 * Variants 0 and 1 prepare a ClientConfig: they turn on expectSuccess, install plugins, and wrap
 * the engine block in an HttpClientScopeFunction built around a new configurator of variant 2 or
 * 3. That inner instance, like any other variant number, casts its receiver to EngineConfig and
 * hands it the same engine.
 */
package app.database

import app.http.client.ClientConfig
import app.http.client.HttpClientScopeFunction
import app.http.engine.EngineConfig
import app.http.features.SharedClientPlugin
import app.http.plugins.SecondaryClientPlugin
import app.http.plugins.SyncFuelingCoroutine
import app.http.plugins.WrappedConfigPlugin
import serialization.internal.DispatchLambda
import app.network.HttpEngine
import app.http.client.engineConfigBlock
import app.http.client.install
import app.http.engine.useEngine

class HttpClientConfigurator(
    private val engine: HttpEngine,
    private val variant: Int
) : (Any?) -> Any? {

    /**
     * Always returns Unit. The receiver must have the type its variant expects, because each
     * unchecked cast throws ClassCastException otherwise.
     */
    override fun invoke(receiver: Any?): Any? {
        val result = Unit
        when (this.variant) {
            0 -> {
                val httpClientConfig = receiver as ClientConfig
                httpClientConfig.expectSuccess = true
                httpClientConfig.install(SyncFuelingCoroutine.key, DispatchLambda(17))
                // The existing engine block is passed in along with a variant 2 configurator, so
                // engine setup reuses this instance's engine.
                val httpClientScopeFunction = HttpClientScopeFunction(httpClientConfig.engineConfigBlock, HttpClientConfigurator(engine, 2), 1)
                httpClientConfig.engineConfigBlock = httpClientScopeFunction
                httpClientConfig.install(SharedClientPlugin.key, ConfigurationLambda(0))
                val lambdaFactory = ConfigurationLambda(1)
                httpClientConfig.install(WrappedConfigPlugin.key, lambdaFactory)
            }

            1 -> {
                val httpClientConfig = receiver as ClientConfig
                httpClientConfig.expectSuccess = true
                // Does the same wrapping as variant 0, but before any plugin is installed and with
                // variant 3, which does the same work as variant 2.
                httpClientConfig.engineConfigBlock = HttpClientScopeFunction(httpClientConfig.engineConfigBlock, HttpClientConfigurator(engine, 3), 1)
                httpClientConfig.install(SyncFuelingCoroutine.key, DispatchLambda(17))
                httpClientConfig.install(SecondaryClientPlugin.key, ConfigurationLambda(2))
                httpClientConfig.install(SharedClientPlugin.key, ConfigurationLambda(3))
            }

            2 -> {
                val lambdaFactoryClient = receiver as EngineConfig
                lambdaFactoryClient.useEngine(this.engine)
            }

            3 -> {
                val setExpectSuccess = receiver as EngineConfig
                setExpectSuccess.useEngine(this.engine)
            }

            else -> {
                val setExpectSuccess = receiver as EngineConfig
                setExpectSuccess.useEngine(this.engine)
            }
        }
        return result
    }
}
