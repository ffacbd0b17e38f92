package app.navigation

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * The key of a back stack entry's saveable state, kept in the entry's saved state so it outlives
 * the process; when the entry leaves the back stack, its state is dropped from the holder.
 */
class EntryStateViewModel(handle: SavedStateHandle) : ViewModel() {
    val id: String = handle.get<String>(ID_KEY) ?: UUID.randomUUID().toString().also { handle[ID_KEY] = it }

    var stateHolderRef: WeakReference<SaveableStateHolder>? = null

    override fun onCleared() {
        stateHolderRef?.get()?.removeState(id)
        stateHolderRef?.clear()
    }

    private companion object {
        const val ID_KEY = "SaveableStateHolder_BackStackEntryKey"
    }
}
