/*
 * Runs the observer's delta loop, using as callback a SwitchLambda built from 3, the details and
 * the controller.
 */
package app.gesture

import actions.SwitchLambda

class SuspendingCollector(
    @JvmField val observer: StateObserverCoroutine,
    @JvmField val controller: FlingController
) : suspend (FuelingDetailsState) -> Unit {

    override suspend fun invoke(details: FuelingDetailsState) {
        val settle = SwitchLambda(3, details, controller)
        observer.invoke(settle)
    }
}
