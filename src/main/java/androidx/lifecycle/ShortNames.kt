package androidx.lifecycle

// Lifecycle's types under the shortened names these callers use.

typealias l_2 = HasDefaultViewModelProviderFactory

typealias f0_2 = ViewModel

typealias h0_2 = ViewModelProvider.Factory

typealias m0_2 = ViewModelStoreOwner

typealias k0_2 = ViewModelProvider

typealias w_2 = LifecycleEventObserver

typealias y_2 = LifecycleOwner
