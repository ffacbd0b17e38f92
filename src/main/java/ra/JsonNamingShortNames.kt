@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ra

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.DescriptorSchemaCache
import kotlinx.serialization.json.internal.namingStrategy

/** The JSON schema cache's key under its shortened name. */
internal typealias t_2 = DescriptorSchemaCache.Key<*>

/** kotlinx.serialization's JSON names helpers under their shortened name. */
object s_2 {
    /** The naming strategy that [json] applies to [descriptor]'s elements, if any. */
    @JvmStatic
    fun p(descriptor: SerialDescriptor, json: Json) = descriptor.namingStrategy(json)
}
