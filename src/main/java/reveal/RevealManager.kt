/*
 * Holds Compose state for an overlay that shows one registered Revealable at a time. reveal and
 * hide change visibility under a shared Mutex, so concurrent calls run one after another. reveal
 * moves the current selection into previousRevealable, and both selections outlive hide until the
 * fade-out reports alpha 0.
 */
package reveal

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RevealManager(initialKey: Any?, initiallyVisible: Boolean) {

    /**
     * A plain var rather than Compose state, so changing it does not trigger recomposition.
     */
    var handled: Boolean = false

    private val mutex = Mutex()

    val visibleState = mutableStateOf(initiallyVisible)

    val revealables = SnapshotStateMap<Any, Revealable>()

    val key = initialKey

    val selectedRevealable = mutableStateOf<Revealable?>(null)

    val previousRevealable = mutableStateOf<Revealable?>(null)

    suspend fun hide() = mutex.withLock {
        visibleState.value = false
    }

    suspend fun reveal(revealKey: Any) = mutex.withLock {
        previousRevealable.value = selectedRevealable.value
        // An unregistered key selects null yet still makes the overlay visible; revealByKey
        // rejects that case first.
        selectedRevealable.value = revealables[revealKey]
        visibleState.value = true
    }

    suspend fun revealByKey(key: Any) {
        // Throws IllegalArgumentException before the lock is taken, so a bad key leaves every
        // state unchanged.
        require(revealables.containsKey(key)) { "Revealable with key \"$key\" not found" }
        reveal(key)
    }

    val isVisible: Boolean
        get() = visibleState.value

    val currentRevealable: Revealable?
        get() = selectedRevealable.value

    /** Once the overlay has faded out completely, the revealables it showed are let go. */
    fun onOverlayAnimationFinished(alpha: Float) {
        // The comparison is exact, so any alpha above zero, however small, keeps both selections.
        if (alpha == 0f) {
            selectedRevealable.value = null
            previousRevealable.value = null
        }
    }
}
