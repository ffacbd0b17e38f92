/*
 * Publishes the fueling locations held in the view model state as a map source. Once the stored
 * zoom level reaches the detailed fueling layer's minimum zoom, it also draws one price marker
 * image per location into the map style. A single card view is reused for every location: its
 * price text and background tint are set, then it is rendered to a bitmap and added under an id
 * built from the location id. No markers are drawn when the style is missing or the priced data is
 * absent or below the zoom threshold.
 */
package app.map

import android.content.Context
import android.content.res.ColorStateList
import androidx.compose.ui.graphics.toArgb
import app.enummap.PriceMarkerBinding
import app.enummap.ReminderCardView
import app.helpers.formatDistanceText
import app.theme.AppColors
import app.ui2.renderToBitmap
import com.mapbox.maps.MapView
import data.fueling.PriceLevel
import data.fueling.Region
import geo.MapUtils
import maplayers.MapLayerDetailLevel
import maplayers.MapLayerType
import nl.qualadex.one.R

internal class FuelingPriceMarkerRenderer(
    private val viewModel: MapViewModel,
    private val context: Context,
    private val mapView: MapView
) {
    suspend operator fun invoke() {
        run {
            val locations = viewModel.getState().fuelingLocations

            locations?.let {
                mapView.mapboxMap.getStyle()?.let { style ->
                    MapUtils.addSource(style, "fueling_locations_source", it)
                }
            }
        }

        // Falls back to 12.0 when no detailed fueling layer config exists; for example, a stored
        // zoom of 13.0 draws markers and 11.5 skips them.
        val zoomLevel =
            viewModel.mapLayerConfigs?.find { it.type == MapLayerType.FUELING && it.detailLevel == MapLayerDetailLevel.DETAILED }?.minZoom
                ?: 12.0

        val style = mapView.mapboxMap.getStyle()
        viewModel.getState().fuelingLocationsWithPriceEntityPair?.takeIf { it.third >= zoomLevel }
            ?.let {
                // Only the first two parts of the triple are taken; the third, the zoom level, was
                // already used in the check above.
                val (fuelingLocationEntityWithPriceList, fuelType) = it

                if (style != null) {
                    val actualFuelPriceImage = ReminderCardView(context, 0)
                    fuelingLocationEntityWithPriceList.forEach { fuelingLocationEntityWithPrice ->
                        val idSuffix =
                            context.getString(
                                R.string.marker_image_id_suffix,
                                fuelingLocationEntityWithPrice.fuelingLocationEntity.id
                            )
                        val productPriceEntity =
                            fuelingLocationEntityWithPrice.getProductPrice(fuelType)
                        val price = productPriceEntity?.price
                        // Affiliation is checked first, so an unaffiliated non-Benelux location
                        // gets the unaffiliated color; only affiliated Benelux locations are
                        // colored by price level.
                        val backgroundColor = when {
                            !fuelingLocationEntityWithPrice.fuelingLocationEntity.affiliated -> AppColors.unaffiliatedFuelingColor
                            fuelingLocationEntityWithPrice.fuelingLocationEntity.brand != Region.BENELUX -> AppColors.nonBeneluxFuelingColor
                            else -> productPriceEntity?.findPriceLevel()?.color
                                ?: PriceLevel.UNKNOWN.color
                        }

                        val priceLevel = productPriceEntity?.findPriceLevel()

                        actualFuelPriceImage.run {
                            val binding = binding as PriceMarkerBinding
                            // A missing, zero or negative price shows the padded question mark
                            // instead of a formatted value.
                            binding.priceTV.text =
                                if (price != null && price > 0) formatDistanceText(
                                    priceLevel,
                                    price
                                ) else "    ?    "

                            binding.priceBackground.backgroundTintList =
                                ColorStateList.valueOf(backgroundColor.toArgb())
                            // The bitmap is taken only after text and tint are set, because the
                            // same view is overwritten for the next location.
                            style.addImage(
                                idSuffix, renderToBitmap()
                            )
                        }
                    }
                }
            }
    }
}
