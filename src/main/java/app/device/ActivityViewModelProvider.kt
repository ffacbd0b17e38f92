/*
 * Returns one of the activity's view-model pieces by index: 0 the factory, 1 the store, any other
 * value the creation extras.
 */
package app.device

import nl.qualadex.one.presentation.MainActivity

internal class ActivityViewModelProvider(private val activity: MainActivity, private val index: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
