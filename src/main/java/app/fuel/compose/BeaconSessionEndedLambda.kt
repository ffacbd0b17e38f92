package app.fuel.compose

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import re.notifica.NotificareInternalEventsModule
import re.notifica.geo.models.NotificareBeaconSession
import re.notifica.internal.modules.NotificareEventsModuleImpl

/**
 * Logs one beacon session event. If the session has no end yet, "length" runs to now, in seconds.
 * For example, 90,000 ms becomes 90.0. Beacons without a location log null there.
 */
suspend fun CoroutineScope.BeaconSessionEndedLambda(session: NotificareBeaconSession) {
    (NotificareEventsModuleImpl as NotificareInternalEventsModule).log(
        "re.notifica.event.beacon.Session",
        mapOf(
            "fence" to session.a,
            "start" to session.b,
            "end" to session.c,
            "length" to (((session.c ?: Date()).time - session.b.time).toDouble() / 1000.0),
            "beacons" to session.d
                .map { beacon ->
                    mapOf(
                        "proximity" to beacon.a,
                        "major" to beacon.b,
                        "minor" to beacon.c,
                        "location" to beacon.d?.let { mapOf(
                            "latitude" to it.a,
                            "longitude" to it.b,
                        ) },
                        "timestamp" to beacon.e,
                    )
                }
        ),
    )
}
