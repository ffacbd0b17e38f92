package app.api

import app.config.Backend
import app.internal.ClientBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import kotlinx.serialization.json.Json

/**
 * The stub server of stubs/server as a child process, with the app's backend setting pointed at it;
 * [publishedVersions] are the app versions it has published ("1.12.0" or "1.12.0:mandatory").
 */
object StubBackend {
    private lateinit var server: Process

    fun start(vararg publishedVersions: String) {
        val source = listOf("../stubs", "stubs").map { File(it, "server/BackendServer.java") }.first { it.exists() }
        server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, source.path, "0", *publishedVersions).start()
        val line = server.inputStream.bufferedReader().readLine()
        System.setProperty(Backend.PROPERTY, line.substringAfter("listening on "))
    }

    fun stop() {
        server.destroy()
        System.clearProperty(Backend.PROPERTY)
    }

    /**
     * A client as the app configures its clients: failures throw, bodies are JSON with the app's
     * settings, and a bearer token is sent when given.
     */
    fun client(token: String?): HttpClient = ClientBuilder.build { config ->
        (config as HttpClientConfig<*>).apply {
            expectSuccess = true
            install(ContentNegotiation) {
                json(Json { prettyPrint = true; isLenient = true; ignoreUnknownKeys = true })
            }
            if (token != null) install(Auth) { bearer { loadTokens { BearerTokens(token, null) } } }
        }
    }
}
