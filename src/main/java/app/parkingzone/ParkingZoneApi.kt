package app.parkingzone

/** The parking-zone endpoints (search, areas, points of sale, pricing). */
typealias ParkingZoneApi = app.parking6.ParkingRepository
