/*
 * Subscribes or unsubscribes a location, choosing by whether an existing subscription was passed
 * in. Failures are turned into error events instead of being thrown.
 */
package app.charging.ui

import app.licenseplate.ErrorEvents
import app.licenseplate.GenericError
import app.licenseplate.NetworkError
import app.location.SaveableLocation
import app.error.FailureException
import app.subscriptions.ZalriVanSubscription
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ZalriVanLoadJob(
    private val existingLocation: ZalriVanSubscription?,
    private val viewModel: SavedLocationsViewModel,
    private val location: SaveableLocation
) : suspend (CoroutineScope) -> Unit {
    /** The job as the list item's subscription action launches it. */
    constructor(existingLocation: ZalriVanSubscription?, viewModel: SavedLocationsViewModel, location: SaveableLocation, continuation: Continuation<*>?) :
        this(existingLocation, viewModel, location)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // With no existing subscription it subscribes using the location's id and title;
            // otherwise it unsubscribes the one given.
            if (this.existingLocation == null) {
                this.viewModel.zalriVanRepository.subscribe(
                    this.location.id,
                    this.location.title.ifEmpty { this.location.title }
                )
            } else {
                this.viewModel.zalriVanRepository.unsubscribe(this.existingLocation)
            }
        } catch (e: FailureException) {
            ErrorEvents.send(NetworkError(e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorEvents.send(GenericError)
        }
    }
}
