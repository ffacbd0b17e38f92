/*
 * Reports a finished beacon session to the Notificare events module under a fixed event name,
 * turning the session and each of its beacons into plain nested maps of fence, times, proximity,
 * major and minor, optional coordinates and timestamp.
 */
package app.fuel.compose

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import re.notifica.NotificareInternalEventsModule
import re.notifica.geo.models.NotificareBeaconSession
import re.notifica.internal.modules.NotificareEventsModuleImpl

/**
 * Length is in seconds and falls back to the current time while end is null; e.g. start 10:00:00
 * and end 10:02:30 give 150000 ms / 1000 = 150.0.
 */
suspend fun CoroutineScope.BeaconSessionEndedLambda(session: NotificareBeaconSession) {
    (NotificareEventsModuleImpl as NotificareInternalEventsModule).log(
        "re.notifica.event.beacon.Session",
        mapOf(
            "fence" to session.fence,
            "start" to session.start,
            "end" to session.end,
            "length" to (((session.end ?: Date()).time - session.start.time).toDouble() / 1000.0),
            "beacons" to session.beacons
                .map { beacon ->
                    mapOf(
                        "proximity" to beacon.proximity,
                        "major" to beacon.major,
                        "minor" to beacon.minor,
                        "location" to beacon.location?.let { mapOf(
                            "latitude" to it.latitude,
                            "longitude" to it.longitude,
                        ) },
                        "timestamp" to beacon.timestamp,
                    )
                }
        ),
    )
}
