@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package la

import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException

// kotlinx.serialization's names under their shortened names.

/** The exception for an element index that the descriptor does not hold. */
fun m_2(index: Int): SerializationException = UnknownFieldException(index)
