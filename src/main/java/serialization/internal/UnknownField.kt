@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialization.internal

import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException

/** kotlinx.serialization's exception for an element index that the descriptor does not hold. */
fun m_2(index: Int): SerializationException = UnknownFieldException(index)

/** The same exception with its own [message]. */
fun m_2(message: String): SerializationException = UnknownFieldException(message)
