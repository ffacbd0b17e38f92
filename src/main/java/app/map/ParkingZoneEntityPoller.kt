/*
 * Waits until a zone entity fills the shared holder, checking the repository every 250 ms, and
 * returns at once if the holder is already set.
 */
package app.map

import app.parking3.ParkingZoneWithCostIndicationsEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun pollParkingZone(
	zoneHolder: Ref.ObjectRef<ParkingZoneWithCostIndicationsEntity?>,
	zoneId: String?,
	viewModel: MapViewModel
) {
	if (zoneHolder.element != null) return

	Timber.d("Waiting for parking zone with cost indications entity")
	// The first wait comes before any lookup, so even a zone that is already available costs 250
	// ms.
	delay(250L)

	// Poll every 250 ms until the zone entity is available
	while (true) {
		zoneHolder.element = if (zoneId != null) {
			viewModel.parkingRepository.getZoneDetails(zoneId)
		} else {
			null
		}
		if (zoneHolder.element != null) break
		Timber.d("Waiting for parking zone with cost indications entity")
		delay(250L)
	}

	Timber.d("Found parking zone with cost indications entity")
}
