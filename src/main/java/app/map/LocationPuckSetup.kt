/*
 * Turns on the Mapbox location puck with a pulsing accuracy ring and a heading arrow. It then
 * registers a CarwashLocationSelectListener for indicator position changes and keeps that same
 * listener as the view model's stateHolder.
 */
package app.map

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.locationcomponent.location
import nl.qualadex.one.R

suspend fun LocationPuckSetup(viewModel: MapViewModel, context: Context, mapView: MapView) {
        // Without location permission nothing is set up and stateHolder keeps its previous value.
        if (!viewModel.state.locationPermissionGranted) return

        val listener = CarwashLocationSelectListener(viewModel, mapView)
        val locationComponentPlugin = mapView.location
        locationComponentPlugin.enabled = true
        // LocationPuck2D takes its top, bearing and shadow images in that order.
        val puckImages = LocationPuck2D(
            ImageHolder.from(R.drawable.bg_location_pointer),
            ImageHolder.from(R.drawable.bg_location_pointer_arrow),
            ImageHolder.from(R.drawable.ic_location_indicator),
        )
        locationComponentPlugin.locationPuck = puckImages
        locationComponentPlugin.showAccuracyRing = true
        locationComponentPlugin.accuracyRingColor = ContextCompat.getColor(context, R.color.pointerEmitterColor)
        locationComponentPlugin.accuracyRingBorderColor = ContextCompat.getColor(context, R.color.pointerEmitterBorderColor)
        locationComponentPlugin.pulsingEnabled = true
        // HEADING makes the bearing image follow the device heading.
        locationComponentPlugin.puckBearing = PuckBearing.HEADING

        locationComponentPlugin.addOnIndicatorPositionChangedListener(listener)
        viewModel.stateHolder = listener
    }
