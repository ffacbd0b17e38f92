/*
 * Unsubscribes the given location reference through the repository. A FailureException reaches the
 * error channel as NetworkError and any other exception as UnknownError, so no exception is
 * rethrown.
 */
package app.map

import app.error.FailureException
import app.licenseplate.ErrorEvents as ErrorChannel
import app.licenseplate.NetworkError
import app.licenseplate.Unknown as UnknownError

class SubmitRequestJob(
	private val mapViewModel: MapViewModel,
	private val request: LocationRef,
) {
	suspend operator fun invoke() {
		try {
			val requester = mapViewModel.zalriVanRepository

			requester.unsubscribe(request)
		} catch (f: FailureException) {
			ErrorChannel.send(NetworkError(f))
		} catch (e: Exception) {
			ErrorChannel.send(UnknownError)
		}
	}
}
