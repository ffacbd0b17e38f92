package platform

import androidx.compose.ui.input.key.Key

/** WorkManager's content URI trigger. */
typealias ContentTrigger = androidx.work.Constraints.ContentUriTrigger

/** Compose's key code of an Android key code. */
object KeyCodes {
    fun toKey(keyCode: Int): Long = Key(keyCode).keyCode
}
