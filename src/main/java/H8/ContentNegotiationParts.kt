@file:Suppress("INVISIBLE_REFERENCE")

package H8

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.ContentConverter
import kotlin.coroutines.Continuation

// Ktor's content negotiation plugin set-up, lowered into the app, reads the configuration's
// internal lists and installs Ktor's own hook handlers, which Ktor 3.5.2 keeps to itself: they
// are read and built from Ktor itself (as E8/ClientPluginHandlers.kt does), none is rewritten.

/** A registered converter with its content types. */
internal typealias b_2 = ContentNegotiationConfig.ConverterRegistration

/** The types whose bodies are sent and read as they are. */
val ContentNegotiationConfig.a: Any?
    get() = javaClass.getMethod("getIgnoredTypes\$ktor_client_content_negotiation").invoke(this)

/** The registered converters. */
val ContentNegotiationConfig.b: Any?
    get() = javaClass.getMethod("getRegistrations\$ktor_client_content_negotiation").invoke(this)

internal val ContentNegotiationConfig.ConverterRegistration.a: ContentConverter get() = converter

private fun ktorHandler(name: String, vararg captured: Any?): Any {
    val constructor = Class.forName("io.ktor.client.plugins.contentnegotiation.$name").declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(*captured)
}

/** Converts a request body with the first registered converter that matches its content type. */
fun e_2(builder: Any?, registrations: Any?, ignoredTypes: Any?, completion: Continuation<*>?): Any =
    ktorHandler("ContentNegotiationKt\$ContentNegotiation\$2\$1", registrations, ignoredTypes, builder, completion)

/** Reads a response body with the first registered converter that matches its content type. */
fun f_2(builder: Any?, registrations: Any?, ignoredTypes: Any?, completion: Continuation<*>?): Any =
    ktorHandler("ContentNegotiationKt\$ContentNegotiation\$2\$2", ignoredTypes, registrations, builder, completion)
