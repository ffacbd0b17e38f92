package enumname

import androidx.work.NetworkType

/** The name of WorkManager's network type held as its 1-based id. */
object NetworkTypeNames {
    fun nameOf(value: Int): String = NetworkType.entries.getOrNull(value - 1)?.name ?: value.toString()
}
