package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/** Creates the view models that the singleton component builds; [delegate] creates the others. */
class ComponentViewModelFactory(
    private val component: SingletonComponent,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        (component.viewModel(modelClass, extras.createSavedStateHandle()) as T?)
            ?: delegate.create(modelClass, extras)
}
