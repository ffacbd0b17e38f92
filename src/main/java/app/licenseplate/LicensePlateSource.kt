package app.licenseplate

import kotlinx.coroutines.flow.MutableSharedFlow
import parking.ParkingListModifyEvent

/** Where the app reports the events that change the user's parking; the main view model collects them. */
object LicensePlateSource {
    @JvmField
    val source = MutableSharedFlow<ParkingListModifyEvent>(extraBufferCapacity = 16)
}
