package serialization.modules

/** kotlinx.serialization's modules under the names of the app's lowered copy. */
typealias SerializersModule = kotlinx.serialization.modules.SerializersModule

val EmptySerializersModule: SerializersModule = kotlinx.serialization.modules.EmptySerializersModule()
