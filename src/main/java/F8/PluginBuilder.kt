package F8

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelineInterceptor
import io.ktor.util.pipeline.PipelinePhase

/** Ktor's builder of a client plugin's set-up under its shortened name. */
typealias b_2 = ClientPluginBuilder<*>

/** Installs [handler] on [hook] (the builder's `on`). */
@Suppress("UNCHECKED_CAST")
fun ClientPluginBuilder<*>.a(hook: ClientHook<*>, handler: Any?) = on(hook as ClientHook<Any?>, handler)

/** The client the plugin is installed in. */
val ClientPluginBuilder<*>.a: HttpClient get() = client

/** The plugin's configuration. */
val ClientPluginBuilder<*>.b: Any? get() = pluginConfig

/** The client's receive pipeline. */
val HttpClient.h: HttpReceivePipeline get() = receivePipeline

/** Adds [interceptor] to the pipeline at [phase]. */
@Suppress("UNCHECKED_CAST")
fun Pipeline<*, *>.f(phase: PipelinePhase, interceptor: Any) =
    (this as Pipeline<Any, Any>).intercept(phase, interceptor as PipelineInterceptor<Any, Any>)
