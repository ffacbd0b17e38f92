/*
 * Draws the selected marker from state on the map, picking the source and layer by the marker's
 * type and showing it through showFeatureOnMap. A ChargingFeatureItem first gets a price badge
 * image and a FeatureHolder gets a name label. NoSelection clears the selected markers, and any
 * other type throws UnknownMarkerException.
 */
package app.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.enummap.ReminderCardView
import app.enummap.SelectedPriceMarkerBinding
import app.enummap.SimpleTextRowView
import app.helpers.formatDistanceText
import app.theme.AppColors
import app.ui2.renderToBitmap
import com.mapbox.maps.MapView
import data.fueling.PriceLevel
import data.fueling.Region
import nl.qualadex.one.R
import timber.log.Timber

suspend fun SelectedMarkerRenderer(viewModel: MapViewModel, context: Context, mapView: MapView) {
    // State is read once, so the marker and the fueling location come from the same snapshot.
    viewModel.state.let { state ->
        val selectedMarker = state.selectedMarker
        val selectedFuelingLocation = state.selectedFuelingLocation
        when (selectedMarker) {
            is FuelingFeatureItem -> showFeatureOnMap(
                "selected_charging_location_source",
                "selected_charging_location_marker_layer",
                context, mapView, selectedMarker.feature
            )
            is ParkingFeatureItem -> showFeatureOnMap(
                "selected_carwash_location_source",
                "selected_carwash_location_marker_layer",
                context, mapView, selectedMarker.feature
            )
            is ChargingFeatureItem -> {
                val feature = selectedMarker.feature
                val location = feature.getStringProperty("fueling_location_id_feature_property")
                // The badge is named after the fueling location id. Unlike the FeatureHolder
                // branch, it is rendered again on every call with no hasStyleImage check.
                val imgName = context.getString(R.string.fueling_location_marker_for, location)
                val style = mapView.mapboxMap.style
                // Without a style no badge is drawn, but showFeatureOnMap below still runs.
                if (style != null) {
                    val fuelingLocationDetails = selectedFuelingLocation?.fuelingLocationDetails
                    // The product is the one matching defaultProductId; with no match, the price
                    // and amount below are null.
                    val selectedFuelingLocationProduct = fuelingLocationDetails?.products?.firstOrNull {
                        it.id == selectedFuelingLocation?.defaultProductId
                    }
                    // The marker color depends on whether the operator is affiliated,
                    // on its region and on the price level of the selected product.
                    val priceLevel: Color = when {
                        // The checks run in order, so an unaffiliated location gets the
                        // unaffiliated color whatever its region.
                        fuelingLocationDetails?.isAffiliated == false -> AppColors.unaffiliatedFuelingColor
                        // With no details, the check above is false and this one is true, so the
                        // non-Benelux color is used.
                        fuelingLocationDetails?.card != Region.BENELUX -> AppColors.nonBeneluxFuelingColor
                        else -> selectedFuelingLocationProduct?.price?.level?.color ?: PriceLevel.UNKNOWN.color
                    }
                    val view = ReminderCardView(context, 1)
                    // The cast sits outside the try below, so a different binding type throws
                    // here.
                    val binding = view.binding as SelectedPriceMarkerBinding
                    val price = selectedFuelingLocationProduct?.price
                    val amount = price?.price
                    // Text is set only for a positive amount; a zero or missing price leaves the
                    // inflated text.
                    if (amount != null && amount > 0.0) {
                        binding.tvText.text = formatDistanceText(price?.level, amount)
                    }

                    // One ARGB value tints the badge, the text background and the arrow so that
                    // they match.
                    val color = priceLevel.toArgb()
                    binding.flBadge.backgroundTintList = ColorStateList.valueOf(color)
                    binding.llText.backgroundTintList = ColorStateList.valueOf(color)

                    try {
                        val arrowDrawable = binding.ivArrow
                        // mutate() stops the filter from reaching other users of the same
                        // drawable. A failed cast is only logged, and the marker still renders
                        // with an untinted arrow.
                        val layerDrawable = arrowDrawable.drawable as LayerDrawable
                        (layerDrawable.findDrawableByLayerId(R.id.triangle_drawable) as RotateDrawable)
                            .mutate()
                            .setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                    } catch (e: Exception) {
                        Timber.e(e, "Error setting arrow color")
                    }

                    // The bitmap is taken only after text and tints are set, so it shows them.
                    style.addImage(imgName, view.renderToBitmap())
                }

                showFeatureOnMap(
                    "selected_fueling_location_source",
                    "selected_fueling_location_detailed_markers_layer",
                    context, mapView, feature
                )
            }
            is FeatureHolder -> {
                // This branch comes after the three item types, so it only catches selections that
                // none of them match.
                val feature = selectedMarker.feature
                val style = mapView.mapboxMap.style
                val name = feature.getStringProperty("parking_point_of_sale_location_name_feature_property")
                val imgName = context.getString(R.string.selected_parking_point_of_sale_location_marker_name_for, name)
                // An image already present under this name is reused rather than rendered again.
                if (style != null && !style.hasStyleImage(imgName)) {
                    style.addImage(
                        imgName,
                        SimpleTextRowView(context).apply { setText(name) }.renderToBitmap()
                    )
                }
                showFeatureOnMap(
                    "selected_parking_point_of_sale_location_detailed_marker_source",
                    "selected_parking_point_of_sale_location_detailed_marker_layer",
                    context, mapView, feature
                )
            }
            NoSelection -> {
                clearSelectedMarkers(mapView)
            }
            else -> throw UnknownMarkerException()
        }
    }
}
