/*
 * Assembles the map style. Branch 1 adds the GeoJSON sources and then the parking-zone, marker and
 * selection layers, handing each layer's or expression's details to a new MapStyleBuilder with
 * another index. The other branches receive the object their caller is filling (a SymbolLayer,
 * FillLayer, ExpressionBuilder or image builder), cast p0 to that type and change it in place, so
 * the call tree that branch 1 starts shapes the whole style. An instance holds no state beyond its
 * Context and index, so new ones are created for every sub-part. Only branch 0 returns a value of
 * its own; every other branch returns Unit, and a p0 of the wrong type makes the cast throw.
 */
package app.map.style

import android.content.Context
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor as SymbolAnchor
import app.database.ConfigurationLambda
import app.functions.OneArgFunction
import app.licenseplate.openUrl
import app.location.LocationProduct
import app.mapstyle.StyleExpressionFunction
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import app.util.buildCaseSpec
import app.util.buildInterpolateSpec
import app.mapstyle.ExpressionBuilder
import com.mapbox.maps.extension.style.expressions.generated.Expression.ImageBuilder as ImageExpressionBuilder
import app.mapstyle.InterpolateBuilder
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import app.map.style.ParkingZoneStyleKinds as ParkingConfigBuilder
import com.mapbox.maps.extension.style.layers.properties.PropertyValue as LayerProperty
import com.mapbox.maps.extension.style.StyleExtensionImpl.Builder as StyleBuilder
import nl.qualadex.one.R

/**
 * Builds the parts of the map style; [caseIndex] selects which part this function configures.
 */
class MapStyleBuilder(
    val context: Context,
    val caseIndex: Int
) : OneArgFunction {
    /**
     * Dispatches on caseIndex. Each branch assumes p0 has exactly the type it casts to, so a
     * caller must pair the index with the matching object, for example 21 with a FillLayer, 22
     * with an ExpressionBuilder, 11 with an image builder. A null or mistyped p0 fails the cast
     * with an exception instead of being skipped.
     */
    override fun invoke(p0: Any?): Any? {
        when(caseIndex){
            0 ->{
                // Casts to LocationProduct and returns its localize result for this Context. This
                // is the only branch whose return value carries data rather than Unit.
                val locationProduct = p0 as LocationProduct
                return locationProduct.localize(context)
            }
            1 ->{
                // Sources are registered before any layer because every layer below names one of
                // these ids as its data. A layer whose source id is missing from this list refers
                // to no source, so ids here and in the layer constructors must be kept identical.
                val styleBuilder = p0 as StyleBuilder

                styleBuilder.addSource(geoJsonSource("parking_zone_fill_colors_source"))
                styleBuilder.addSource(geoJsonSource("parking_zone_fill_patterns_source"))

                styleBuilder.addSource(geoJsonSource("parking_zone_lines_source"))

                // Two layers read this source: the simple point-of-sale markers (zoom 14 to 15)
                // and the detailed markers (from 15). The zoom bounds, not a filter, keep them
                // from showing together.
                styleBuilder.addSource(geoJsonSource("parking_point_of_sale_locations_source"))

                // The regular (branch 6) and fast (branch 4) charging layers both draw from this
                // one source. The filter each of those branches sets is what divides the features
                // between them.
                styleBuilder.addSource(geoJsonSource("charging_locations_source"))

                styleBuilder.addSource(geoJsonSource("carwash_locations_source"))

                // Feeds the simple fueling markers of branch 13 and the detailed markers of branch
                // 10, which take turns at zoom 12.
                styleBuilder.addSource(geoJsonSource("fueling_locations_source"))
                styleBuilder.addSource(geoJsonSource("search_location_marker_source"))

                // The selected sources are kept apart from the full-set sources, so a selected
                // feature is drawn by its own layer with its own image and size.
                styleBuilder.addSource(geoJsonSource("selected_charging_location_source"))

                styleBuilder.addSource(geoJsonSource("selected_carwash_location_source"))

                styleBuilder.addSource(geoJsonSource("selected_fueling_location_source"))
                styleBuilder.addSource(geoJsonSource("selected_parking_point_of_sale_location_detailed_marker_source"))

                styleBuilder.addSource(geoJsonSource("favourite_locations_source"))
                styleBuilder.addSource(geoJsonSource("favourite_fuel_locations_source"))


                // Zone outlines are the first layer built. They are placed relative to the layer
                // id road-label rather than appended at the end of the layer list.
                val parkingZoneLinesLayer = LineLayer(
                    "parking_zone_lines_layer",
                    "parking_zone_lines_source"
                )
                // The line colour is whatever expression buildCaseSpec produces from
                // ParkingConfigBuilder(4). The width below is a fixed 1.0 at every zoom.
                val lineColor = buildCaseSpec(ParkingConfigBuilder(4))
                parkingZoneLinesLayer.setProperty(
                    LayerProperty(
                        "line-color",
                        lineColor
                    )
                )
                parkingZoneLinesLayer.setProperty(
                    LayerProperty(
                        "line-width",
                        1.0
                    )
                )
                // Added through layers.add with a layerAtPosition wrapper, so the position id is
                // honoured. The symbol layers further down use plain addLayer calls with no
                // position.
                styleBuilder.layers.add(
                    styleBuilder.layerAtPosition(parkingZoneLinesLayer, "road-label")
                )

                // Branch 21 gives this fill layer its fill-pattern and fill-opacity: a zoom step
                // that picks one of the four pattern cases, 22 to 25.
                val parkingZoneFillPatternsLayer = FillLayer(
                    "parking_zone_fill_patterns_layer",
                    "parking_zone_fill_patterns_source"
                )

                MapStyleBuilder(context,21).invoke(parkingZoneFillPatternsLayer)
                // Positioned relative to the id tunnel-street-minor-low.
                styleBuilder.layers.add(
                    styleBuilder.layerAtPosition(parkingZoneFillPatternsLayer, "tunnel-street-minor-low")
                )

                // The colour fill is placed relative to parking_zone_fill_patterns_layer, the id
                // used just above. Renaming that id or removing the pattern layer leaves this
                // position pointing at nothing.
                val parkingZoneFillColorsLayer = FillLayer(
                    "parking_zone_fill_colors_layer",
                    "parking_zone_fill_colors_source"
                )

                // This FillLayer is handed to StyleExpressionFunction(20), not to a branch of this
                // class, so its styling is not set anywhere in this function.
                StyleExpressionFunction(20).invoke(parkingZoneFillColorsLayer)
                styleBuilder.layers.add(
                    styleBuilder.layerAtPosition(parkingZoneFillColorsLayer, "parking_zone_fill_patterns_layer")
                )

                val parkingPointOfSaleLocationMarkersLayer = SymbolLayer(
                    "parking_point_of_sale_location_markers_layer",
                    "parking_point_of_sale_locations_source"
                )

                // Icon size comes from buildInterpolateSpec over StyleExpressionFunction(19). The
                // image is the fixed add_3 resource string, which branch 18 also uses as the
                // fallback image for the detailed point-of-sale markers.
                val iconImage = buildInterpolateSpec(StyleExpressionFunction(19))
                parkingPointOfSaleLocationMarkersLayer.iconSize(iconImage)
                val addIconImage = context.getString(R.string.add_3)
                parkingPointOfSaleLocationMarkersLayer.iconImage(addIconImage)
                parkingPointOfSaleLocationMarkersLayer.iconAnchor(SymbolAnchor.CENTER)
                parkingPointOfSaleLocationMarkersLayer.iconAllowOverlap(true)
                parkingPointOfSaleLocationMarkersLayer.iconIgnorePlacement()
                // Mapbox hides a layer at zooms equal to or above its maxZoom. This layer
                // therefore shows for 14 ≤ zoom < 15. At zoom 14.5 the simple marker is drawn; at
                // 15.0 it is hidden and the detailed layer, with minZoom 15, takes over.
                parkingPointOfSaleLocationMarkersLayer.minZoom(14.0)
                parkingPointOfSaleLocationMarkersLayer.maxZoom(15.0)
                styleBuilder.addLayer(parkingPointOfSaleLocationMarkersLayer)

                val regularZalriVanMarkersLayer = SymbolLayer(
                    "regular_charging_location_markers_layer",
                    "charging_locations_source"
                )

                // Branch 6 sets this layer's filter, interpolated size, case-built image, BOTTOM
                // anchor, (0, 15) offset and minZoom 14.
                MapStyleBuilder(context,6).invoke(regularZalriVanMarkersLayer)
                styleBuilder.addLayer(regularZalriVanMarkersLayer)

                val fastZalriVanMarkersLayer = SymbolLayer(
                    "fast_charging_location_markers_layer",
                    "charging_locations_source"
                )
                // Branch 4 configures the fast variant on the same source, with its own filter and
                // a lower minZoom of 9. Between zoom 9 and 14 only fast charging markers appear
                // from this source.
                MapStyleBuilder(context,4).invoke(fastZalriVanMarkersLayer)
                styleBuilder.addLayer(fastZalriVanMarkersLayer)

                val carwashMarkersLayer = SymbolLayer(
                    "carwash_markers_layer",
                    "carwash_locations_source"
                )
                // Branch 2 gives every carwash feature the same image, a (6, 15) offset and
                // minZoom 9.
                MapStyleBuilder(context,2).invoke(carwashMarkersLayer)
                styleBuilder.addLayer(carwashMarkersLayer)

                val searchLocationMarkerLayer = SymbolLayer(
                    "search_location_marker_layer",
                    "search_location_marker_source"
                )

                // The size comes from buildInterpolateSpec(ParkingConfigBuilder(6)). The BOTTOM
                // anchor puts the icon's lower edge on the coordinate, and minZoom 0.0 keeps the
                // search marker visible at every zoom.
                val iconIgnorePlacement = buildInterpolateSpec(ParkingConfigBuilder(6))
                searchLocationMarkerLayer.iconSize(iconIgnorePlacement)
                val iconImage2 = context.getString(R.string.free_floating)
                searchLocationMarkerLayer.iconImage(iconImage2)
                searchLocationMarkerLayer.iconAnchor(SymbolAnchor.BOTTOM)
                searchLocationMarkerLayer.iconAllowOverlap(true)
                searchLocationMarkerLayer.iconIgnorePlacement()
                searchLocationMarkerLayer.minZoom(0.0)
                styleBuilder.addLayer(searchLocationMarkerLayer)

                val parkingPointOfSaleLocationDetailedMarkersLayer = SymbolLayer(
                    "parking_point_of_sale_location_detailed_markers_layer",
                    "parking_point_of_sale_locations_source"
                )

                // The image is a coalesce filled by branch 18: first an image looked up by the
                // location's name, then the add_3 image. Mapbox's image expression yields null
                // when the named image is not in the style, so coalesce moves on to the next
                // argument.
                val parkingPointOfSaleLocationDetailedMarkerImage = ExpressionBuilder("coalesce")
                MapStyleBuilder(context,18).invoke(parkingPointOfSaleLocationDetailedMarkerImage)
                parkingPointOfSaleLocationDetailedMarkersLayer.iconImageExpression(
                    parkingPointOfSaleLocationDetailedMarkerImage.build()
                )
                // The size comes from buildInterpolateSpec over StyleExpressionFunction(18), a
                // different source from the simple layer's StyleExpressionFunction(19).
                val iconTextFitPadding = buildInterpolateSpec(StyleExpressionFunction(18))
                parkingPointOfSaleLocationDetailedMarkersLayer.iconSize(iconTextFitPadding)
                parkingPointOfSaleLocationDetailedMarkersLayer.iconAnchor(SymbolAnchor.CENTER)
                parkingPointOfSaleLocationDetailedMarkersLayer.iconAllowOverlap(true)
                parkingPointOfSaleLocationDetailedMarkersLayer.iconIgnorePlacement()
                // minZoom 15 with no maxZoom meets the simple layer's maxZoom of 15, so exactly
                // one of the two point-of-sale layers is visible at any zoom from 14 up.
                parkingPointOfSaleLocationDetailedMarkersLayer.minZoom(15.0)
                styleBuilder.addLayer(parkingPointOfSaleLocationDetailedMarkersLayer)

                val selectedParkingPointOfSaleLocationDetailedMarkerLayer = SymbolLayer(
                    "selected_parking_point_of_sale_location_detailed_marker_layer",
                    "selected_parking_point_of_sale_location_detailed_marker_source"
                )

                // Same coalesce pattern, driven by branch 26 and its name lookup in branches 27
                // and 28, but the fallback image is location_marker instead of add_3.
                val selectedParkingPointOfSaleLocationDetailedMarkerImage = ExpressionBuilder("coalesce")
                MapStyleBuilder(context,26).invoke(selectedParkingPointOfSaleLocationDetailedMarkerImage)
                selectedParkingPointOfSaleLocationDetailedMarkerLayer.iconImageExpression(
                    selectedParkingPointOfSaleLocationDetailedMarkerImage.build()
                )
                // The size comes from ParkingConfigBuilder(5). minZoom 9 below lets the selected
                // point of sale show well before the unselected detailed markers appear at 15.
                val iconTransition = buildInterpolateSpec(ParkingConfigBuilder(5))
                selectedParkingPointOfSaleLocationDetailedMarkerLayer.iconSize(iconTransition)
                selectedParkingPointOfSaleLocationDetailedMarkerLayer.iconAnchor(SymbolAnchor.CENTER)
                selectedParkingPointOfSaleLocationDetailedMarkerLayer.iconAllowOverlap(true)
                selectedParkingPointOfSaleLocationDetailedMarkerLayer.iconIgnorePlacement()
                selectedParkingPointOfSaleLocationDetailedMarkerLayer.minZoom(9.0)
                styleBuilder.addLayer(selectedParkingPointOfSaleLocationDetailedMarkerLayer)

                val selectedZalriVanMarkerLayer = SymbolLayer(
                    "selected_charging_location_marker_layer",
                    "selected_charging_location_source"
                )

                // The size comes from ConfigurationLambda(21). The image is buildCaseSpec over
                // branch 8, which lists both regular and fast charging states, so this one
                // selected layer serves both kinds. No minZoom is set here.
                val iconAnchor = buildInterpolateSpec(ConfigurationLambda(21))
                selectedZalriVanMarkerLayer.iconSize(iconAnchor)
                selectedZalriVanMarkerLayer.iconImageExpression(
                    buildCaseSpec(
                        MapStyleBuilder(context,8)
                    )
                )
                selectedZalriVanMarkerLayer.iconAnchor(SymbolAnchor.BOTTOM)
                // Uses the same BOTTOM anchor and (0, 15) offset as the regular and fast charging
                // layers of branches 4 and 6.
                selectedZalriVanMarkerLayer.iconOffset(listOf(0.0, 15.0))
                selectedZalriVanMarkerLayer.iconAllowOverlap(true)
                selectedZalriVanMarkerLayer.iconIgnorePlacement()
                styleBuilder.addLayer(selectedZalriVanMarkerLayer)

                val selectedCarwashLocationMarkersLayer = SymbolLayer(
                    "selected_carwash_location_marker_layer",
                    "selected_carwash_location_source"
                )

                // Branch 3 mirrors the carwash setup of branch 2 for the selected carwash.
                MapStyleBuilder(context,3).invoke(selectedCarwashLocationMarkersLayer)
                styleBuilder.addLayer(selectedCarwashLocationMarkersLayer)

                val favoriteLocationMarkerLayer = SymbolLayer(
                    "favorite_location_marker_layer",
                    "favourite_locations_source"
                )

                // The size comes from StyleExpressionFunction(0), and the image is the favorites
                // resource string, the same string branch 9 uses for favourite fuel markers.
                val iconImage3 = buildInterpolateSpec(StyleExpressionFunction(0))
                favoriteLocationMarkerLayer.iconSize(iconImage3)
                val iconOffset = context.getString(R.string.favorites)
                favoriteLocationMarkerLayer.iconImage(iconOffset)
                // icon-offset is set through setProperty with an expression from
                // buildCaseSpec(StyleExpressionFunction(1)), not through iconOffset with a fixed
                // pair as most other layers here do.
                favoriteLocationMarkerLayer.setProperty(
                    LayerProperty(
                        "icon-offset",
                        buildCaseSpec(StyleExpressionFunction(1))
                    )
                )
                favoriteLocationMarkerLayer.iconIgnorePlacement()
                // Overlap is disallowed here and in branch 9's favourite fuel layer, unlike the
                // other marker layers, so Mapbox may leave out a favourite icon that would collide
                // with other symbols.
                favoriteLocationMarkerLayer.iconAllowOverlap(false)
                favoriteLocationMarkerLayer.minZoom(9.0)
                styleBuilder.addLayer(favoriteLocationMarkerLayer)

                val fuelingLocationMarkersLayer = SymbolLayer(
                    "fueling_location_markers_layer",
                    "fueling_locations_source"
                )

                // Branch 13 sets the simple fueling markers: case-built image by price, visible
                // for 9 ≤ zoom < 12.
                MapStyleBuilder(context,13).invoke(fuelingLocationMarkersLayer)
                styleBuilder.addLayer(fuelingLocationMarkersLayer)

                val fuelingLocationDetailedMarkersLayer = SymbolLayer(
                    "fueling_location_detailed_markers_layer",
                    "fueling_locations_source"
                )

                // Branch 10 sets the detailed fueling markers, which start at zoom 12 where branch
                // 13's layer stops.
                MapStyleBuilder(context,10).invoke(fuelingLocationDetailedMarkersLayer)
                styleBuilder.addLayer(fuelingLocationDetailedMarkersLayer)

                val selectedFuelingLocationDetailedMarkerLayer = SymbolLayer(
                    "selected_fueling_location_detailed_markers_layer",
                    "selected_fueling_location_source"
                )

                // The size comes from StyleExpressionFunction(17). The image is buildCaseSpec over
                // branch 15, which picks an image by marker type or falls back to a per-location
                // image.
                val iconTextFitBoundingBox =
                    buildInterpolateSpec(StyleExpressionFunction(17))
                selectedFuelingLocationDetailedMarkerLayer.iconSize(iconTextFitBoundingBox)
                selectedFuelingLocationDetailedMarkerLayer.iconImageExpression(
                    buildCaseSpec(
                        MapStyleBuilder(context, 15)
                    )
                )
                selectedFuelingLocationDetailedMarkerLayer.iconAnchor(SymbolAnchor.BOTTOM)
                selectedFuelingLocationDetailedMarkerLayer.iconAllowOverlap(true)
                selectedFuelingLocationDetailedMarkerLayer.iconIgnorePlacement()
                selectedFuelingLocationDetailedMarkerLayer.minZoom(9.0)
                styleBuilder.addLayer(selectedFuelingLocationDetailedMarkerLayer)

                val favouriteFuelLocationMarkerLayer = SymbolLayer(
                    "favourite_fuel_location_marker_layer",
                    "favourite_fuel_locations_source"
                )

                // Branch 9 configures the favourite fuel layer, including an inline zoom
                // interpolation for its icon offset.
                MapStyleBuilder(context,9).invoke(favouriteFuelLocationMarkerLayer)
                styleBuilder.addLayer(favouriteFuelLocationMarkerLayer)
            }
            2 ->{
                // Every carwash feature gets one image: the
                // location_default_accessibility_description resource formatted with
                // CARWASH_LOCATION. The (6, 15) offset differs from the (0, 15) used by the
                // charging and fueling markers.
                val carwashMarkersLayer = p0 as SymbolLayer
                val iconImage = buildInterpolateSpec(ConfigurationLambda(4))
                carwashMarkersLayer.iconSize(iconImage)
                val carwashLocationAccessibilityDescription = context.getString(
                    R.string.location_default_accessibility_description,
                    "CARWASH_LOCATION"
                )
                carwashMarkersLayer.iconImage(carwashLocationAccessibilityDescription)
                carwashMarkersLayer.iconAnchor(SymbolAnchor.BOTTOM)
                val iconOffset = listOf(6.0, 15.0)
                carwashMarkersLayer.iconOffset(iconOffset)
                carwashMarkersLayer.iconAllowOverlap(true)
                carwashMarkersLayer.iconIgnorePlacement()
                carwashMarkersLayer.minZoom(9.0)
            }
            3 ->{
                val selectedCarwashLocationMarkersLayer = p0 as SymbolLayer
                // Mirrors branch 2 with the size from ConfigurationLambda(5) and a different
                // resource string. No minZoom is set, so the selected carwash stays drawn below
                // zoom 9, where branch 2's layer is hidden.
                val iconImage = buildInterpolateSpec(ConfigurationLambda(5))
                selectedCarwashLocationMarkersLayer.iconSize(iconImage)
                val iconImage2 = context.getString(
                    R.string.sate_location_default_accessibility_description,
                    "CARWASH_LOCATION"
                )
                selectedCarwashLocationMarkersLayer.iconImage(iconImage2)
                selectedCarwashLocationMarkersLayer.iconAnchor(SymbolAnchor.BOTTOM)
                val iconOffset = listOf(6.0, 15.0)
                selectedCarwashLocationMarkersLayer.iconOffset(iconOffset)
                selectedCarwashLocationMarkersLayer.iconAllowOverlap(true)
                selectedCarwashLocationMarkersLayer.iconIgnorePlacement()
            }
            4 ->{
                val fastZalriVanMarkersLayer = p0 as SymbolLayer
                // The filter starts as an all expression, and ConfigurationLambda(7) appends its
                // operands to the same builder. all holds only when every operand holds.
                val filter = ExpressionBuilder("all").also {
                    ConfigurationLambda(7).invoke(it)
                }
                // Set as the raw filter property. In this code it is the only thing separating the
                // features drawn here from those branch 6 draws from the same charging source.
                fastZalriVanMarkersLayer.setProperty(LayerProperty("filter", filter.build()))
                val iconImage = buildInterpolateSpec(ConfigurationLambda(8))
                fastZalriVanMarkersLayer.iconSize(iconImage)
                // The image expression is buildCaseSpec fed with branch 5, which appends the
                // fast-charge condition and image pairs.
                fastZalriVanMarkersLayer.iconImageExpression(
                    buildCaseSpec(
                        MapStyleBuilder(context, 5)
                    )
                )
                fastZalriVanMarkersLayer.iconAnchor(SymbolAnchor.BOTTOM)
                fastZalriVanMarkersLayer.iconOffset(listOf(0.0, 15.0))
                fastZalriVanMarkersLayer.iconAllowOverlap(true)
                fastZalriVanMarkersLayer.iconIgnorePlacement()
                fastZalriVanMarkersLayer.minZoom(9.0)
            }
            5 ->{
                // Appends four condition/image pairs, each image being the charge_description
                // resource formatted with a fast-charge state name, then one lone literal. That
                // gives 4×2+1 = 9 arguments. In a Mapbox case expression the first condition that
                // holds picks the image and the lone last value is the fallback, so the order of
                // the pairs matters.
                val fastZalriVanMarkerImage = p0 as ExpressionBuilder
                fastZalriVanMarkerImage.condition(ConfigurationLambda(10))
                val chargeDescriptionAvailable = context.getString(
                    R.string.charge_description,
                    "CHARGING_LOCATION_FAST_CHARGE_AVAILABLE"
                )
                fastZalriVanMarkerImage.literal(chargeDescriptionAvailable)
                fastZalriVanMarkerImage.condition(ConfigurationLambda(11))
                val chargeDescriptionUnavailable = context.getString(
                    R.string.charge_description,
                    "CHARGING_LOCATION_FAST_CHARGE_UNAVAILABLE"
                )
                fastZalriVanMarkerImage.literal(chargeDescriptionUnavailable)
                fastZalriVanMarkerImage.condition(ConfigurationLambda(12))
                val chargeDescriptionUnknown = context.getString(
                    R.string.charge_description,
                    "CHARGING_LOCATION_FAST_CHARGE_UNKNOWN"
                )
                fastZalriVanMarkerImage.literal(chargeDescriptionUnknown)
                // The fourth condition comes from ConfigurationLambda(6), not the next number in
                // sequence; each pair must keep its own condition and image together.
                fastZalriVanMarkerImage.condition(ConfigurationLambda(6))
                val chargeDescriptionUnaffiliated = context.getString(
                    R.string.charge_description,
                    "CHARGING_LOCATION_FAST_CHARGE_UNAFFILIATED"
                )
                fastZalriVanMarkerImage.literal(chargeDescriptionUnaffiliated)
                // The trailing literal follows the last pair. It fills the fallback slot and keeps
                // the argument count odd.
                fastZalriVanMarkerImage.literal("")
            }
            6 -> {
                // Mirrors branch 4 using ConfigurationLambda(13) for the filter,
                // ConfigurationLambda(14) for size and branch 7 for the image. minZoom 14 means
                // that at zoom 10 only the fast markers of this source show, and from 14 both
                // layers can.
                val regularZalriVanMarkersLayer = p0 as SymbolLayer
                val filter = ExpressionBuilder("all").also {
                    ConfigurationLambda(13).invoke(it)
                }
                regularZalriVanMarkersLayer.setProperty(LayerProperty("filter", filter.build()))
                val iconImage = buildInterpolateSpec(ConfigurationLambda(14))
                regularZalriVanMarkersLayer.iconSize(iconImage)
                regularZalriVanMarkersLayer.iconImageExpression(
                    buildCaseSpec(
                        MapStyleBuilder(context, 7)
                    )
                )
                regularZalriVanMarkersLayer.iconAnchor(SymbolAnchor.BOTTOM)
                regularZalriVanMarkersLayer.iconOffset(listOf(0.0, 15.0))
                regularZalriVanMarkersLayer.iconAllowOverlap(true)
                regularZalriVanMarkersLayer.iconIgnorePlacement()
                regularZalriVanMarkersLayer.minZoom(14.0)
            }
            7 ->{
                // The same four-pair structure as branch 5, with regular-charging state names and
                // conditions from ConfigurationLambda(16) to (19), ending in one lone literal: 9
                // arguments.
                val regularZalriVanMarkerImage = p0 as ExpressionBuilder
                regularZalriVanMarkerImage.condition(ConfigurationLambda(16))
                val chargeDescriptionAvailable = context.getString(
                    R.string.charge_description,
                    "CHARGING_LOCATION_REGULAR_AVAILABLE"
                )
                regularZalriVanMarkerImage.literal(chargeDescriptionAvailable)
                regularZalriVanMarkerImage.condition(ConfigurationLambda(17))
                val chargeDescriptionUnavailable = context.getString(
                    R.string.charge_description,
                    "CHARGING_LOCATION_REGULAR_UNAVAILABLE"
                )
                regularZalriVanMarkerImage.literal(chargeDescriptionUnavailable)
                regularZalriVanMarkerImage.condition(ConfigurationLambda(18))
                val chargeDescriptionUnknown = context.getString(
                    R.string.charge_description,
                    "CHARGING_LOCATION_REGULAR_UNKNOWN"
                )
                regularZalriVanMarkerImage.literal(chargeDescriptionUnknown)
                regularZalriVanMarkerImage.condition(ConfigurationLambda(19))
                val chargeDescriptionUnaffiliated = context.getString(
                    R.string.charge_description,
                    "CHARGING_LOCATION_REGULAR_UNAFFILIATED"
                )
                regularZalriVanMarkerImage.literal(chargeDescriptionUnaffiliated)
                regularZalriVanMarkerImage.literal("")
            }
            8 -> {
                // Eight pairs, four regular states then four fast states, all formatted with the
                // selected charging resource, plus one trailing literal: 8×2+1 = 17 arguments.
                // Conditions come from ConfigurationLambda(22) to (28) and then (20).
                val selectedZalriVanMarkerImage = p0 as ExpressionBuilder
                selectedZalriVanMarkerImage.condition(ConfigurationLambda(22))
                val chargeDescriptionAvailable = context.getString(
                    R.string.selected_charging_location_default_accessibility_description,
                    "CHARGING_LOCATION_REGULAR_AVAILABLE"
                )
                selectedZalriVanMarkerImage.literal(chargeDescriptionAvailable)
                selectedZalriVanMarkerImage.condition(ConfigurationLambda(23))
                val chargeDescriptionUnavailable = context.getString(
                    R.string.selected_charging_location_default_accessibility_description,
                    "CHARGING_LOCATION_REGULAR_UNAVAILABLE"
                )
                selectedZalriVanMarkerImage.literal(chargeDescriptionUnavailable)
                selectedZalriVanMarkerImage.condition(ConfigurationLambda(24))
                val chargeDescriptionUnknown = context.getString(
                    R.string.selected_charging_location_default_accessibility_description,
                    "CHARGING_LOCATION_REGULAR_UNKNOWN"
                )
                selectedZalriVanMarkerImage.literal(chargeDescriptionUnknown)
                selectedZalriVanMarkerImage.condition(ConfigurationLambda(25))
                val chargeDescriptionUnaffiliated = context.getString(
                    R.string.selected_charging_location_default_accessibility_description,
                    "CHARGING_LOCATION_REGULAR_UNAFFILIATED"
                )
                selectedZalriVanMarkerImage.literal(chargeDescriptionUnaffiliated)
                selectedZalriVanMarkerImage.condition(ConfigurationLambda(26))
                val chargeDescriptionFastAvailable = context.getString(
                    R.string.selected_charging_location_default_accessibility_description,
                    "CHARGING_LOCATION_FAST_CHARGE_AVAILABLE"
                )
                selectedZalriVanMarkerImage.literal(chargeDescriptionFastAvailable)
                selectedZalriVanMarkerImage.condition(ConfigurationLambda(27))
                val chargeDescriptionFastUnavailable = context.getString(
                    R.string.selected_charging_location_default_accessibility_description,
                    "CHARGING_LOCATION_FAST_CHARGE_UNAVAILABLE"
                )
                selectedZalriVanMarkerImage.literal(chargeDescriptionFastUnavailable)
                selectedZalriVanMarkerImage.condition(ConfigurationLambda(28))
                val chargeDescriptionFastUnknown = context.getString(
                    R.string.selected_charging_location_default_accessibility_description,
                    "CHARGING_LOCATION_FAST_CHARGE_UNKNOWN"
                )
                selectedZalriVanMarkerImage.literal(chargeDescriptionFastUnknown)
                selectedZalriVanMarkerImage.condition(ConfigurationLambda(20))
                val chargeDescriptionFastUnaffiliated = context.getString(
                    R.string.selected_charging_location_default_accessibility_description,
                    "CHARGING_LOCATION_FAST_CHARGE_UNAFFILIATED"
                )
                selectedZalriVanMarkerImage.literal(chargeDescriptionFastUnaffiliated)
                // The lone trailing literal after the eighth pair; removing it would leave an even
                // argument count with no fallback.
                selectedZalriVanMarkerImage.literal("")
            }
            9 ->{
                // Favourite fuel markers share the favorites image with the favourite location
                // layer. The size comes from ConfigurationLambda(29), and overlap is off.
                val favouriteFuelLocationMarkerLayer = p0 as SymbolLayer
                val iconImage = buildInterpolateSpec(ConfigurationLambda(29))
                favouriteFuelLocationMarkerLayer.iconSize(iconImage)
                val iconOffset = context.getString(R.string.favorites)
                favouriteFuelLocationMarkerLayer.iconImage(iconOffset)
                // apply appends linear(), zoom() and then whatever StyleExpressionFunction(2) and
                // (3) add, in that order. This matches the argument order Mapbox's interpolate
                // expects: interpolation type, input, then stop/output pairs.
                val iconOffset1 = InterpolateBuilder("interpolate").apply {
                    linear()
                    zoom()
                    StyleExpressionFunction(2).invoke(this)
                    StyleExpressionFunction(3).invoke(this)
                }
                // Set through setProperty because the offset is this built interpolate expression,
                // not a fixed pair.
                favouriteFuelLocationMarkerLayer.setProperty(LayerProperty("icon-offset", iconOffset1.build()))
                favouriteFuelLocationMarkerLayer.iconIgnorePlacement()
                favouriteFuelLocationMarkerLayer.iconAllowOverlap(false)
                favouriteFuelLocationMarkerLayer.minZoom(9.0)
            }
            10 ->{
                // Detailed fueling markers. The size comes from StyleExpressionFunction(7), and
                // the image is a coalesce of a per-location image and a default image.
                val fuelingLocationDetailedMarkersLayer = p0 as SymbolLayer
                val iconIgnorePlacement = buildInterpolateSpec(StyleExpressionFunction(7))
                fuelingLocationDetailedMarkersLayer.iconSize(iconIgnorePlacement)
                val iconImage = ExpressionBuilder("coalesce").also {
                    // The first coalesce argument is an image whose name branches 11 and 12 build
                    // from a resource string and the feature's
                    // fueling_location_id_feature_property.
                    it.image(
                        MapStyleBuilder(
                            context,
                            11
                        )
                    )
                    // The second argument is the image named by
                    // fueling_location_default_accessibility_description. It is used when the
                    // id-specific image is not in the style.
                    it.arguments.add(ImageExpressionBuilder().also { image ->
                        val defaultAccessibilityDescription = context.getString(
                            R.string.fueling_location_default_accessibility_description
                        )
                        image.literal(defaultAccessibilityDescription)
                    }.build())
                }
                fuelingLocationDetailedMarkersLayer.iconImageExpression(iconImage.build())
                fuelingLocationDetailedMarkersLayer.iconAnchor(SymbolAnchor.BOTTOM)
                fuelingLocationDetailedMarkersLayer.iconAllowOverlap(true)
                fuelingLocationDetailedMarkersLayer.iconIgnorePlacement()
                // minZoom 12 meets branch 13's maxZoom 12. At zoom 11.9 only the simple fueling
                // marker shows; at 12.0 only this detailed one does.
                fuelingLocationDetailedMarkersLayer.minZoom(12.0)
            }
            11 ->{
                // Fills the image builder with a concat whose parts branch 12 supplies. concat
                // joins them into one image-name string.
                val fuelingLocationDetailedMarkerImage = p0 as ImageExpressionBuilder
                fuelingLocationDetailedMarkerImage.concat(MapStyleBuilder(context,12))
            }
            12 ->{
                // The first part is the fueling_location_image_name resource formatted with an
                // empty argument; the second is the feature's
                // fueling_location_id_feature_property. The image name looked up is therefore that
                // text followed by the id.
                val fuelingLocationDetailedMarkerImageName = p0 as ExpressionBuilder
                val fuelingLocationDetailedMarkerAccessibilityDescription =
                    context.getString(
                        R.string.fueling_location_image_name,
                        ""
                    )
                fuelingLocationDetailedMarkerImageName.literal(
                    fuelingLocationDetailedMarkerAccessibilityDescription
                )
                fuelingLocationDetailedMarkerImageName.get("fueling_location_id_feature_property")
            }
            13 ->{
                // Simple fueling markers for 9 ≤ zoom < 12. The size comes from
                // StyleExpressionFunction(10), and the image is branch 14's price-based selection.
                val fuelingLocationMarkersLayer = p0 as SymbolLayer
                val iconAnchor = buildInterpolateSpec(StyleExpressionFunction(10))
                fuelingLocationMarkersLayer.iconSize(iconAnchor)
                fuelingLocationMarkersLayer.iconImageExpression(
                    buildCaseSpec(
                        MapStyleBuilder(context, 14)
                    )
                )
                fuelingLocationMarkersLayer.iconAnchor(SymbolAnchor.BOTTOM)
                fuelingLocationMarkersLayer.iconOffset(listOf(0.0, 15.0))
                fuelingLocationMarkersLayer.iconAllowOverlap(true)
                fuelingLocationMarkersLayer.iconIgnorePlacement()
                fuelingLocationMarkersLayer.minZoom(9.0)
                fuelingLocationMarkersLayer.maxZoom(12.0)
            }
            14 ->{
                // Eight condition/image pairs, each image being
                // fueling_location_default_accessibility_description formatted with a price or
                // status name, then one trailing literal: 17 arguments. Conditions come from
                // StyleExpressionFunction(11) to (16), then (8) and (9).
                val fuelingLocationMarkerImage = p0 as ExpressionBuilder
                fuelingLocationMarkerImage.condition(StyleExpressionFunction(11))
                val cheapestAvailable = context.getString(
                    R.string.fueling_location_default_accessibility_description,
                    "FUELING_LOCATION_PRICE_CHEAPEST"
                )
                fuelingLocationMarkerImage.literal(cheapestAvailable)
                fuelingLocationMarkerImage.condition(StyleExpressionFunction(12))
                val cheaperAvailable = context.getString(
                    R.string.fueling_location_default_accessibility_description,
                    "FUELING_LOCATION_PRICE_CHEAPER"
                )
                fuelingLocationMarkerImage.literal(cheaperAvailable)
                fuelingLocationMarkerImage.condition(StyleExpressionFunction(13))
                val cheapAvailable = context.getString(
                    R.string.fueling_location_default_accessibility_description,
                    "FUELING_LOCATION_PRICE_CHEAP"
                )
                fuelingLocationMarkerImage.literal(cheapAvailable)
                fuelingLocationMarkerImage.condition(StyleExpressionFunction(14))
                val averageAvailable = context.getString(
                    R.string.fueling_location_default_accessibility_description,
                    "FUELING_LOCATION_PRICE_AVERAGE"
                )
                fuelingLocationMarkerImage.literal(averageAvailable)
                fuelingLocationMarkerImage.condition(StyleExpressionFunction(15))
                val expensiveAvailable = context.getString(
                    R.string.fueling_location_default_accessibility_description,
                    "FUELING_LOCATION_PRICE_EXPENSIVE"
                )
                fuelingLocationMarkerImage.literal(expensiveAvailable)
                fuelingLocationMarkerImage.condition(StyleExpressionFunction(16))
                val unknownAvailable = context.getString(
                    R.string.fueling_location_default_accessibility_description,
                    "FUELING_LOCATION_PRICE_UNKNOWN"
                )
                fuelingLocationMarkerImage.literal(unknownAvailable)
                fuelingLocationMarkerImage.condition(StyleExpressionFunction(8))
                val unaffiliatedAvailable = context.getString(
                    R.string.fueling_location_default_accessibility_description,
                    "FUELING_LOCATION_UNAFFILIATED"
                )
                fuelingLocationMarkerImage.literal(unaffiliatedAvailable)
                fuelingLocationMarkerImage.condition(StyleExpressionFunction(9))
                val defaultAvailable = context.getString(
                    R.string.fueling_location_default_accessibility_description,
                    "FUELING_LOCATION_DEFAULT"
                )
                fuelingLocationMarkerImage.literal(defaultAvailable)
                // The lone literal closes the list after the eighth pair, filling the fallback
                // slot.
                fuelingLocationMarkerImage.literal("")
            }
            15 -> {
                // Unlike branches 5, 7, 8 and 14, the conditions are built inline: each is an ==
                // expression comparing the feature's map_marker_type_feature_property with a
                // literal marker type.
                val selectedFuelingLocationDetailedMarkerImage = p0 as ExpressionBuilder
                selectedFuelingLocationDetailedMarkerImage.arguments.add(
                    ExpressionBuilder("==").also {
                        it.get("map_marker_type_feature_property")
                        it.literal("FUELING_LOCATION_PRICE_UNKNOWN")
                    }.build()
                )
                val unknownAvailable = context.getString(
                    R.string.fueling_location_selected_default_accessibility_description,
                    "FUELING_LOCATION_PRICE_UNKNOWN"
                )
                // The image for the FUELING_LOCATION_PRICE_UNKNOWN type is the selected resource
                // formatted with that name.
                selectedFuelingLocationDetailedMarkerImage.literal(unknownAvailable)
                selectedFuelingLocationDetailedMarkerImage.arguments.add(
                    ExpressionBuilder("==").also {
                        it.get("map_marker_type_feature_property")
                        it.literal("FUELING_LOCATION_UNAFFILIATED")
                    }.build()

                )
                val unaffiliatedAvailable = context.getString(
                    R.string.fueling_location_selected_default_accessibility_description,
                    "FUELING_LOCATION_UNAFFILIATED"
                )
                // The second pair gives FUELING_LOCATION_UNAFFILIATED its own selected image.
                selectedFuelingLocationDetailedMarkerImage.literal(unaffiliatedAvailable)
                // The final argument is itself a coalesce, making 2×2+1 = 5 arguments in all. A
                // feature matching neither type gets the image named by branches 16 and 17 or, if
                // that image is not in the style, the plain
                // fueling_location_selected_default_accessibility_description image.
                selectedFuelingLocationDetailedMarkerImage.arguments.add(
                    ExpressionBuilder("coalesce").also {
                        it.image(
                            MapStyleBuilder(
                                context,
                                16
                            )
                        )
                        it.arguments.add(ImageExpressionBuilder().also { image ->
                            val defaultAccessibilityDescription = context.getString(
                                R.string.fueling_location_selected_default_accessibility_description
                            )
                            image.literal(defaultAccessibilityDescription)
                        }.build())
                    }.build()
                )
            }
            16 ->{
                // Fills the image builder with a concat whose parts come from branch 17.
                val selectedFuelingLocationDetailedMarkerImageByPrice = p0 as ImageExpressionBuilder
                selectedFuelingLocationDetailedMarkerImageByPrice.concat(
                    MapStyleBuilder(context,17)
                )
            }
            17 ->{
                // Joins the fueling_location_selected_image_name resource, formatted with an empty
                // argument, with the feature's fueling_location_id_feature_property. It is the
                // selected counterpart of branch 12.
                val selectedFuelingLocationDetailedMarkerImageName = p0 as ExpressionBuilder
                val selectedFuelingLocationDetailedMarkerAccessibilityDescription =
                    context.getString(
                        R.string.fueling_location_selected_image_name,
                        ""
                    )
                selectedFuelingLocationDetailedMarkerImageName.literal(
                    selectedFuelingLocationDetailedMarkerAccessibilityDescription
                )
                selectedFuelingLocationDetailedMarkerImageName.get("fueling_location_id_feature_property")
            }
            18 -> {
                // Fills the coalesce created at the detailed point-of-sale layer. The first
                // argument is the image named by branches 19 and 20; the second is add_3, the same
                // image the simple markers use, so a location without its own image looks the same
                // as at zoom 14.
                val parkingPointOfSaleLocationDetailedMarkerImage = p0 as ExpressionBuilder
                parkingPointOfSaleLocationDetailedMarkerImage.image(
                    MapStyleBuilder(context,19)
                )
                parkingPointOfSaleLocationDetailedMarkerImage.arguments.add(
                    ImageExpressionBuilder().also {
                        val addIconImage = context.getString(R.string.add_3)
                        it.literal(addIconImage)
                    }.build()
                )
            }
            19 -> {
                // Fills the image builder with a concat whose parts branch 20 provides.
                val parkingPointOfSaleLocationDetailedMarkerImageByName =
                    p0 as ImageExpressionBuilder
                parkingPointOfSaleLocationDetailedMarkerImageByName.concat(
                    MapStyleBuilder(context,20)
                )
            }
            20 -> {
                // The name is the parking_point_of_sale_location_default_accessibility_description
                // resource, formatted with an empty argument, followed by the feature's
                // parking_point_of_sale_location_name_feature_property.
                val parkingPointOfSaleLocationDetailedMarkerImageName = p0 as ExpressionBuilder
                val parkingPointOfSaleLocationDetailedMarkerAccessibilityDescription =
                    context.getString(
                        R.string.parking_point_of_sale_location_default_accessibility_description,
                        ""
                    )
                parkingPointOfSaleLocationDetailedMarkerImageName.literal(
                    parkingPointOfSaleLocationDetailedMarkerAccessibilityDescription
                )
                parkingPointOfSaleLocationDetailedMarkerImageName.get(
                    "parking_point_of_sale_location_name_feature_property"
                )
            }
            21 -> {
                // Builds a Mapbox step over zoom: the output below the first stop comes from
                // branch 22, from 11 branch 24, from 13 branch 23, and from 15 branch 25. A stop
                // applies once zoom reaches it, so zoom 10 uses 22, 12 uses 24, 13.0 uses 23 and
                // 16 uses 25.
                val parkingZoneFillPatternsLayer = p0 as FillLayer
                val fillPattern = ExpressionBuilder("step").also {
                    it.zoom()
                    it.switchCase(MapStyleBuilder(context,22))
                    // The stops must stay in ascending order (11, 13, 15), since step reads them
                    // as increasing thresholds.
                    it.stop(11.0)
                    it.switchCase(MapStyleBuilder(context,24))
                    it.stop(13.0)
                    it.switchCase(MapStyleBuilder(context,23))
                    it.stop(15.0)
                    it.switchCase(MapStyleBuilder(context,25))
                }.build()
                parkingZoneFillPatternsLayer.setProperty(
                    LayerProperty(
                        "fill-pattern",
                        fillPattern
                    )
                )
                // fill-opacity is the expression buildCaseSpec builds from
                // StyleExpressionFunction(29).
                val fillOpacity = buildCaseSpec(StyleExpressionFunction(29))
                parkingZoneFillPatternsLayer.setProperty(
                    LayerProperty(
                        "fill-opacity",
                        fillOpacity
                    )
                )
            }
            22 -> {
                // Each of branches 22 to 25 appends one condition and two image names. The
                // condition decides between them: the first name when it holds, the is_dark_night
                // name when it does not. Here the condition is ParkingConfigBuilder(1).
                val paidWithTimeRestrictionFillPattern = p0 as ExpressionBuilder
                paidWithTimeRestrictionFillPattern.condition(
                    ParkingConfigBuilder(1)
                )
                val paidWithTimeRestrictionFillPatternName = context.getString(
                    R.string.site_paid_with_time_limit_no_constrains_image_name
                )
                paidWithTimeRestrictionFillPattern.literal(paidWithTimeRestrictionFillPatternName)
                val paidWithTimeRestrictionIsDarkNightFillPatternName = context.getString(
                    R.string.site_paid_with_time_limit_no_constrains_is_dark_night_image_name
                )
                paidWithTimeRestrictionFillPattern.literal(
                    paidWithTimeRestrictionIsDarkNightFillPatternName
                )
            }
            23 -> {
                // The same pattern as branch 22, with ParkingConfigBuilder(3) as the condition and
                // the site_paid_no_constrains image names.
                val paidFillPattern = p0 as ExpressionBuilder
                paidFillPattern.condition(
                    ParkingConfigBuilder(3)
                )
                val paidFillPatternName = context.getString(
                    R.string.site_paid_no_constrains_image_name
                )
                paidFillPattern.literal(paidFillPatternName)
                val paidFillPatternIsDarkNightName = context.getString(
                    R.string.site_paid_no_constrains_is_dark_night_image_name
                )
                paidFillPattern.literal(paidFillPatternIsDarkNightName)
            }
            24 -> {
                // The same pattern, but the condition comes from StyleExpressionFunction(28)
                // rather than ParkingConfigBuilder.
                val freeWithTimeRestrictionFillPattern = p0 as ExpressionBuilder
                freeWithTimeRestrictionFillPattern.condition(
                    StyleExpressionFunction(28)
                )
                val freeWithTimeRestrictionFillPatternName = context.getString(
                    R.string.site_free_with_time_limit_no_constraints_image_name
                )
                freeWithTimeRestrictionFillPattern.literal(freeWithTimeRestrictionFillPatternName)
                val freeWithTimeRestrictionIsDarkNightFillPatternName = context.getString(
                    R.string.site_free_with_time_limit_no_constraints_is_dark_night_image_name
                )
                freeWithTimeRestrictionFillPattern.literal(
                    freeWithTimeRestrictionIsDarkNightFillPatternName
                )
            }
            25 -> {
                // The same pattern, with ParkingConfigBuilder(2) as the condition and the
                // site_free_no_constrains image names. This branch applies from zoom 15 upward.
                val freeFillPattern = p0 as ExpressionBuilder
                freeFillPattern.condition(
                    ParkingConfigBuilder(2)
                )
                val freeFillPatternName = context.getString(
                    R.string.site_free_no_constrains_image_name
                )
                freeFillPattern.literal(freeFillPatternName)
                val freeFillPatternIsDarkNightName = context.getString(
                    R.string.site_free_no_constrains_is_dark_night_image_name
                )
                freeFillPattern.literal(freeFillPatternIsDarkNightName)
            }
            26 -> {
                // The selected counterpart of branch 18. It tries the image named by branches 27
                // and 28 first, then falls back to the location_marker image.
                val selectedParkingPointOfSaleLocationDetailedMarkerImage =
                    p0 as ExpressionBuilder
                selectedParkingPointOfSaleLocationDetailedMarkerImage.image(
                    MapStyleBuilder(context,27)
                )
                selectedParkingPointOfSaleLocationDetailedMarkerImage.arguments.add(
                    ImageExpressionBuilder().also {
                        val addIconImage = context.getString(R.string.location_marker)
                        it.literal(addIconImage)
                    }.build()
                )
            }
            27 -> {
                // Fills the image builder with a concat whose parts branch 28 provides.
                val selectedParkingPointOfSaleLocationDetailedMarkerImageByName =
                    p0 as ImageExpressionBuilder
                selectedParkingPointOfSaleLocationDetailedMarkerImageByName.concat(
                    MapStyleBuilder(context,28)
                )
            }
            28 -> {
                // The name is the
                // site_parking_point_of_sale_location_selected_default_accessibility_description
                // resource, formatted with an empty argument, followed by the feature's
                // parking_point_of_sale_location_name_feature_property.
                val selectedParkingPointOfSaleLocationDetailedMarkerImageName =
                    p0 as ExpressionBuilder
                val selectedParkingPointOfSaleLocationDetailedMarkerAccessibilityDescription =
                    context.getString(
                        R.string.site_parking_point_of_sale_location_selected_default_accessibility_description,
                        ""
                    )
                selectedParkingPointOfSaleLocationDetailedMarkerImageName.literal(
                    selectedParkingPointOfSaleLocationDetailedMarkerAccessibilityDescription
                )
                selectedParkingPointOfSaleLocationDetailedMarkerImageName.get(
                    "parking_point_of_sale_location_name_feature_property"
                )
            }
            else -> {
                // Reached for any caseIndex outside 0 to 28. p0 must be an Int or the cast throws,
                // and its value is not used afterwards. The regulation_site_latitude string
                // resource is then passed to the context's openUrl.
                p0 as Int
                context.openUrl(
                    context.getString(R.string.regulation_site_latitude)
                )
            }
        }
        // Every branch except 0 ends here. Callers of those branches get Unit and see the result
        // only through the changes made to p0.
        return Unit
    }
}
