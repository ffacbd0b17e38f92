/*
 * Exposes kotlinx.serialization's internal serializer lookups under public names and rebuilds a
 * Json from a separate JsonConfiguration and SerializersModule. The file-level suppressions and
 * opt-in are what let these calls reach the library's internal members. The three lookup functions
 * pass their arguments straight through, and JsonImpl copies every setting into Json's builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.support2

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull as parametrizedSerializer
import kotlinx.serialization.serializerOrNull as classSerializerOrNull
import kotlinx.serialization.serializersForParameters as parameterSerializers

/** kotlinx.serialization's serializer lookups, as the lowered type conversion calls them. */
fun <T : Any> serializerOrNull(kClass: KClass<T>): KSerializer<T>? = kClass.classSerializerOrNull()

/**
 * Resolves one serializer per type argument from the module, in order; with
 * failOnMissingTypeArgSerializer false, a missing one makes the whole result null instead of
 * throwing.
 */
fun serializersForParameters(
    module: SerializersModule,
    typeArguments: List<KType>,
    failOnMissingTypeArgSerializer: Boolean,
): List<KSerializer<Any?>>? = module.parameterSerializers(typeArguments, failOnMissingTypeArgSerializer)

/**
 * Builds the serializer of a generic class from its argument serializers; elementClassifierIfArray
 * is only called when kClass is an array class.
 */
fun parametrizedSerializerOrNull(
    kClass: KClass<Any>,
    serializers: List<KSerializer<Any?>>,
    elementClassifierIfArray: () -> KClassifier?,
): KSerializer<out Any>? = kClass.parametrizedSerializer(serializers, elementClassifierIfArray)

/** A Json of the given configuration and module (what the lowered copy builds as JsonImpl). */
fun JsonImpl(configuration: JsonConfiguration, module: SerializersModule): Json = Json {
    encodeDefaults = configuration.encodeDefaults
    ignoreUnknownKeys = configuration.ignoreUnknownKeys
    isLenient = configuration.isLenient
    allowStructuredMapKeys = configuration.allowStructuredMapKeys
    prettyPrint = configuration.prettyPrint
    explicitNulls = configuration.explicitNulls
    // Json's builder rejects a non-default indent while prettyPrint is false, so a configuration
    // that pairs them that way makes this call throw.
    prettyPrintIndent = configuration.prettyPrintIndent
    coerceInputValues = configuration.coerceInputValues
    useArrayPolymorphism = configuration.useArrayPolymorphism
    classDiscriminator = configuration.classDiscriminator
    allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    useAlternativeNames = configuration.useAlternativeNames
    namingStrategy = configuration.namingStrategy
    decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
    allowTrailingComma = configuration.allowTrailingComma
    allowComments = configuration.allowComments
    classDiscriminatorMode = configuration.classDiscriminatorMode
    // The module comes from the argument; it supplies the built Json's contextual and polymorphic
    // lookups.
    serializersModule = module
}
