package app.map

import app.error.FailureException

class SubmitRequestJob(
	private val mapViewModel: MapViewModel,
	private val request: LocationRef,
) {
	suspend operator fun invoke() {
		try {
			val requester = mapViewModel.zalriVanRepository

			// Errors go to ErrorChannel instead of propagating, as in the subscribe job.
			requester.unsubscribe(request)
		} catch (f: FailureException) {
			ErrorChannel.send(NetworkError(f))
		} catch (e: Exception) {
			ErrorChannel.send(UnknownError)
		}
	}
}
