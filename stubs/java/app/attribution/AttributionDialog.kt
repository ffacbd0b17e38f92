// Stand-in for the Mapbox attribution plugin's dialog manager, which no registry serves, under the
// name the plugin's copied click listeners in app.attribution give it: the map's telemetry (none
// in the stand-in map) and the opening of a link in the browser.
package app.attribution

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mapbox.maps.module.MapTelemetry

class AttributionDialog(val context: Context, val telemetry: MapTelemetry? = null) {
    fun openUrl(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
