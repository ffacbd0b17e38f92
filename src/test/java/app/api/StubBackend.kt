package app.api

import app.config.Backend
import app.internal.ClientBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.utils.io.toByteArray
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** The stub server of stubs/server as a child process, with the app's backend setting pointed at it. */
object StubBackend {
    private lateinit var server: Process

    fun start() {
        val source = listOf("../stubs", "stubs").map { File(it, "server/BackendServer.java") }.first { it.exists() }
        server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, source.path, "0").start()
        val line = server.inputStream.bufferedReader().readLine()
        System.setProperty(Backend.PROPERTY, line.substringAfter("listening on "))
    }

    fun stop() {
        server.destroy()
        System.clearProperty(Backend.PROPERTY)
    }

    /** A client as the app configures its clients: failures throw, JSON bodies, and a bearer token when given. */
    fun client(token: String?): HttpClient = ClientBuilder.build { config ->
        (config as HttpClientConfig<*>).apply {
            expectSuccess = true
            install(JsonBodies)
            if (token != null) install(Auth) { bearer { loadTokens { BearerTokens(token, null) } } }
        }
    }
}

/**
 * Encodes request bodies and decodes response bodies as JSON with the DTOs' serializers. It stands
 * in for Ktor's content negotiation with kotlinx JSON, which the build doesn't have yet.
 */
private val JsonBodies = createClientPlugin("JsonBodies") {
    val json = Json { ignoreUnknownKeys = true }
    transformRequestBody { _, content, bodyType ->
        if (content is OutgoingContent || bodyType?.kotlinType == null) null
        else TextContent(json.encodeToString(json.serializersModule.serializer(bodyType.kotlinType!!), content), ContentType.Application.Json)
    }
    transformResponseBody { _, content, requestedType ->
        json.decodeFromString(json.serializersModule.serializer(requestedType.kotlinType!!), content.toByteArray().decodeToString())
    }
}
