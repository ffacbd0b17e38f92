package serialization.builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable as nullableSerializer

/** The serializer that also accepts null (kotlinx.serialization's nullable). */
@Suppress("UNCHECKED_CAST")
fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullableSerializer
