/*
 * Keeps a registry's saved state in a nested Bundle under one fixed key. restoreState reads that
 * nested bundle into the registry's restoredState and marks the registry as restored. saveState
 * then writes it back, merged with the output of each registered provider. restoreState must run
 * once, before the owner reaches STARTED.
 */
package app.tasks2

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.bundles.BundleUtils
import app.registry.SavedStateRegistryHolder
import app.work.BundleReader

/** Restores and saves the state of a [SavedStateRegistryHolder]. */
class SavedStateController(val registry: SavedStateRegistryHolder) {
    val savedStateProvider = ExportBundleRequest(this.registry)

    /** Restores the state of [registry] from [savedState]; only allowed once and before the owner is started. */
    fun restoreState(savedState: Bundle?) {
        val registry = this.registry
        // Attaching happens before the lifecycle check, so even a call that then throws leaves the
        // registry attached.
        if (!registry.attached) {
            registry.attach()
        }
        val owner: LifecycleOwner = registry.owner as StateRegistryOwner
        // The comparison is true for STARTED and RESUMED, so restore is accepted only while the
        // owner is INITIALIZED, CREATED or DESTROYED.
        if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
            throw IllegalStateException("performRestore cannot be called when owner is " + owner.lifecycle.currentState)
        }
        if (registry.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // A null bundle, or one without the key, stores null here but still marks the registry as
        // restored, so a second call throws either way.
        registry.restoredState =
            if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                BundleReader.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState)
            } else {
                null
            }
        registry.restored = true
    }

    /** Writes the restored state and the state of every provider of [registry] into [outBundle]. */
    fun saveState(outBundle: Bundle) {
        val registry = this.registry
        val state = BundleUtils.bundleOf()
        val restoredState = registry.restoredState
        if (restoredState != null) {
            // Restored entries are copied first, so a provider registered under the same key
            // overwrites its restored entry.
            state.putAll(restoredState)
        }
        synchronized(registry.lock) {
            for ((key, provider) in registry.providers) {
                state.putBundle(key, provider.saveState())
            }
        }
        // The outer bundle is left untouched only when there is no restored content and no
        // provider is registered.
        if (!state.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }
}
