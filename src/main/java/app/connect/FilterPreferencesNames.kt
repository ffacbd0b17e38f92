package app.connect

import app.settings.FilterPreferences

// The filter flows of FilterPreferences under the names the connect-product collectors read them by.

val FilterPreferences.fuelingLocationFilters get() = getFuelingLocationFilters()

val FilterPreferences.carwashFilters get() = getCarwashFilters()

val FilterPreferences.parkingZoneFilters get() = getParkingZoneFilters()

val FilterPreferences.chargingStationFilters get() = getChargingStationFilters()
