// Shortened name of kotlinx.coroutines.internal.MainDispatcherLoader.
@file:Suppress("ClassName")

package W9

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object m_2 {
    /** The main dispatcher. */
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
