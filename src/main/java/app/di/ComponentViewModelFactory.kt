package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.generatedcomponent.GeneratedComponentProvider

/** Builds the view models of a composition root: null for a class it doesn't build. */
fun interface ViewModelSource {
    fun viewModel(modelClass: Class<*>, handle: SavedStateHandle): ViewModel?
}

/** Creates the view models that the singleton component builds; [delegate] creates the others. */
class ComponentViewModelFactory(
    private val component: ViewModelSource,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        (component.viewModel(modelClass, extras.createSavedStateHandle()) as T?)
            ?: delegate.create(modelClass, extras)

    companion object {
        /** The activity's view models come from its application's component; others from [delegate]. */
        @JvmStatic
        fun of(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
            val component = (activity.application as? GeneratedComponentProvider)?.generatedComponent()
            return if (component is ViewModelSource) ComponentViewModelFactory(component, delegate) else delegate
        }
    }
}
