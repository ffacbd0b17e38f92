// Stand-in for the Notificare SDK's geo module (re.notifica.geo.models), which no registry serves: a session
// in a beacon region (its fence, start and end, and the beacons seen), as the session-ended event logs it.
package re.notifica.geo.models

import java.util.Date

data class NotificareBeaconSession(val fence: String, val start: Date, val end: Date?, val beacons: List<Beacon>) {
    data class Beacon(val proximity: Double, val major: Int, val minor: Int?, val location: Location?, val timestamp: Date)

    data class Location(val latitude: Double, val longitude: Double)
}
