@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialization.json

import kotlinx.serialization.json.ClassDiscriminatorMode

/** kotlinx.serialization's Json and its builder under the names of the app's lowered copy. */
object Json {
    val Default: kotlinx.serialization.json.Json get() = kotlinx.serialization.json.Json.Default
}
typealias JsonBuilder = kotlinx.serialization.json.JsonBuilder
typealias JsonImpl = kotlinx.serialization.json.Json

/** A builder that starts from Json.Default's settings. */
fun JsonBuilder(): JsonBuilder = kotlinx.serialization.json.JsonBuilder(kotlinx.serialization.json.Json.Default)

/** The configuration from the settings the lowered copy carries; the others keep their defaults. */
fun JsonConfiguration(
    encodeDefaults: Boolean,
    ignoreUnknownKeys: Boolean,
    isLenient: Boolean,
    allowStructuredMapKeys: Boolean,
    prettyPrint: Boolean,
    explicitNulls: Boolean,
    prettyPrintIndent: String,
    classDiscriminator: String,
    allowSpecialFloatingPointValues: Boolean,
    useAlternativeNames: Boolean,
    classDiscriminatorMode: ClassDiscriminatorMode,
) = kotlinx.serialization.json.JsonConfiguration(
    encodeDefaults = encodeDefaults,
    ignoreUnknownKeys = ignoreUnknownKeys,
    isLenient = isLenient,
    allowStructuredMapKeys = allowStructuredMapKeys,
    prettyPrint = prettyPrint,
    explicitNulls = explicitNulls,
    prettyPrintIndent = prettyPrintIndent,
    classDiscriminator = classDiscriminator,
    allowSpecialFloatingPointValues = allowSpecialFloatingPointValues,
    useAlternativeNames = useAlternativeNames,
    classDiscriminatorMode = classDiscriminatorMode,
)
