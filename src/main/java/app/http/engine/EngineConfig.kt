package app.http.engine

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.Interceptor

/** The OkHttp engine's configuration under the name the client set-ups use. */
typealias EngineConfig = OkHttpConfig

/** Adds [interceptor] (the shared logging interceptor) to the engine's OkHttp client. */
fun OkHttpConfig.useEngine(interceptor: Interceptor) = addInterceptor(interceptor)
