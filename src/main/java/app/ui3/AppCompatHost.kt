package app.ui3

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import app.activity.ActivityRef

/**
 * An injected activity that draws through an AppCompat delegate, as AppCompatActivity does; its
 * injector (InjectionCallback id 5) installs the delegate's view factory, keeps the delegate's state
 * with the activity's saved state and creates the delegate.
 */
abstract class AppCompatHost : ActivityRef() {
    private val appCompatDelegate by lazy { AppCompatDelegate(androidx.appcompat.app.AppCompatDelegate.create(this, null)) }

    /** Where the delegate's state is saved. */
    @JvmField
    val savedStateRegistryController = AppCompatSavedState(this)

    fun getDelegate(): AppCompatDelegate = appCompatDelegate
}

/** The AppCompat delegate of an [AppCompatHost]. */
class AppCompatDelegate(private val delegate: androidx.appcompat.app.AppCompatDelegate) {
    fun installViewFactory() = delegate.installViewFactory()

    /** Creates the delegate with the state it saved before, if any. */
    internal var restoredState: Bundle? = null

    fun onPostCreate() = delegate.onCreate(restoredState)

    internal fun saveState(): Bundle = Bundle().also { delegate.onSaveInstanceState(it) }
}

/** The saved state of an [AppCompatHost], in which its delegate keeps its own. */
class AppCompatSavedState(private val host: AppCompatHost) {
    @JvmField
    val savedStateRegistry = this

    /** Saves the delegate's state under [key] with the activity's, and takes back what was saved there. */
    fun registerSavedStateProvider(key: String) {
        val registry: SavedStateRegistry = host.savedStateRegistry
        registry.registerSavedStateProvider(key) { host.getDelegate().saveState() }
        host.getDelegate().restoredState = registry.consumeRestoredStateForKey(key)
    }
}
