package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component of one activity: it reaches the singleton component's dependencies, and hands
 * Hilt's view model factory (hiltViewModel() in a destination) the view models it builds.
 */
open class ActivityComponent(val singletonComponent: SingletonComponent, val activity: Activity) :
    GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    /** Every view model class is asked of the composition root. */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = AllViewModels

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelScope(singletonComponent)

    private object AllViewModels : AbstractMap<Class<*>, Boolean>() {
        override val entries: Set<Map.Entry<Class<*>, Boolean>> = emptySet()

        override fun containsKey(key: Class<*>): Boolean = true
    }
}

/**
 * One view model's scope: the view model of a class comes from the composition root with its
 * SavedStateHandle; one that the root doesn't build is created by its no-argument constructor.
 */
private class ViewModelScope(private val source: ViewModelSource) :
    ViewModelComponentBuilder, ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private var handle = SavedStateHandle()

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): ViewModelComponent = this

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = object : AbstractMap<Class<*>, Provider<ViewModel>>() {
        override val entries: Set<Map.Entry<Class<*>, Provider<ViewModel>>> = emptySet()

        @Suppress("UNCHECKED_CAST")
        override fun get(key: Class<*>): Provider<ViewModel> = Provider {
            source.viewModel(key, handle) ?: ViewModelProvider.NewInstanceFactory().create(key as Class<ViewModel>)
        }
    }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
