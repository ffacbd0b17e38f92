// Stand-in for the Notificare geo SDK's region monitor over Play services (re.notifica.geo.gms.internal), which
// no registry serves: no geofence is registered with a device; the regions being monitored are kept.
package re.notifica.geo.gms.internal

import re.notifica.geo.models.NotificareRegion

class ServiceManager {
    val monitoredRegions = mutableSetOf<NotificareRegion>()

    @Suppress("RedundantSuspendModifier")
    suspend fun startMonitoringRegions(regions: List<NotificareRegion>) {
        monitoredRegions.addAll(regions)
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun stopMonitoringRegions(regions: List<NotificareRegion>) {
        monitoredRegions.removeAll(regions.toSet())
    }
}
