/*
 * Subscribes to one charger of a station through the view model's repository. Failures are not
 * rethrown: a FailureException goes to the error channel wrapped as NetworkError, and any other
 * exception goes as UnknownError.
 */
package app.map

import app.charging2.ZalriVanDetails
import app.error.FailureException
import app.licenseplate.ErrorEvents as ErrorChannel
import app.licenseplate.NetworkError
import app.licenseplate.Unknown as UnknownError

class SendChargerRequestJob(
	private val mapViewModel: MapViewModel,
	private val station: ZalriVanDetails,
	private val chargerId: String,
) {

	suspend operator fun invoke() {
		try {
			val requester = mapViewModel.zalriVanRepository

			requester.subscribe(station.id, chargerId)
		} catch (f: FailureException) {
			ErrorChannel.send(NetworkError(f))
		} catch (e: Exception) {
			ErrorChannel.send(UnknownError)
		}
	}

}
