@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ra

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.namingStrategy

/** kotlinx.serialization's JSON names helpers under their shortened name. */
object s_2 {
    /** The naming strategy that [json] applies to [descriptor]'s elements, if any. */
    @JvmStatic
    fun p(descriptor: SerialDescriptor, json: qa.d_2) = descriptor.namingStrategy(json.json)
}
