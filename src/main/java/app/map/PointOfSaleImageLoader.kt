/*
 * Publishes the stored parking point-of-sale features as a map source. When the stored zoom
 * reaches the detail threshold, it adds one text label image to the style for each feature name.
 * It stops early if there are no features or no style.
 */
package app.map

import android.content.Context
import app.enummap.TextRowView
import app.ui2.renderToBitmap
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapView
import geo.MapUtils
import maplayers.MapLayerDetailLevel
import maplayers.MapLayerType
import nl.qualadex.one.R

suspend fun PointOfSaleImageLoader(viewModel: MapViewModel, mapView: MapView, context: Context) {
    val fc = viewModel.state.parkingPointOfSaleLocationsPair?: return
    val style = mapView.mapboxMap.style?: return
    val detailWhenZoomedInMoreThan = viewModel.mapLayerConfigs?.firstOrNull {
        it.type == MapLayerType.PARKING && it.detailLevel == MapLayerDetailLevel.MINIMAL
    }
    // With no PARKING config at MINIMAL detail the threshold is 15.0: zoom 14.5 adds no labels,
    // while 15.0 adds them.
    val detailWhenZoomedInMoreThanZoomLevel: Double = detailWhenZoomedInMoreThan?.minZoom ?: 15.0
    MapUtils.addSource(style, "parking_point_of_sale_locations_source", fc.first as FeatureCollection)

    if (fc.second as Double >= detailWhenZoomedInMoreThanZoomLevel) {
        val textRowView = TextRowView(context)
        for (f in (fc.first as FeatureCollection).features().orEmpty()) {
            val name = f.getStringProperty("parking_point_of_sale_location_name_feature_property")
            val imgName = context.getString(R.string.parking_point_of_sale_location_marker_from, name)
            // Images are keyed by the formatted name, so each name is rendered only once. The
            // single TextRowView is reused for every feature.
            if (!style.hasStyleImage(imgName)) {
                textRowView.setText(name)
                style.addImage(imgName, textRowView.renderToBitmap())
            }
        }
    }
}
