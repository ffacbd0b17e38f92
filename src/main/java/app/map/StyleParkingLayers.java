/*
 * Sets five parking layers of the current map style to visible or hidden according to the view
 * model's showParkingZones flag, running as a two-argument suspend lambda that never suspends.
 * invoke makes a fresh instance around the same view model and map view and runs its invokeSuspend
 * with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerKt;
import kotlinx.coroutines.CoroutineScope;
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility;
import app.support2.AppUtils2;
import app.values.UnitValue;
import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;

/** Shows or hides the parking layers of the map style to match the current state. */
public final class StyleParkingLayers extends ArityContinuationLambda implements TwoArgFunction {
	public final MapViewModel viewModel;
	public final MapView mapView;

	public StyleParkingLayers(MapViewModel viewModel, MapView mapView, Continuation completion) {
		super(2, completion);
		this.mapView = mapView;
		this.viewModel = viewModel;
	}

	/**
	 * value is ignored; only the completion is new.
	 */
	public final Continuation create(Object value, Continuation completion) {
		return new StyleParkingLayers(viewModel, mapView, completion);
	}

	public final Object invoke(Object scope, Object completion) {
		Object lambda = create((CoroutineScope) scope, (Continuation) completion);
		kotlin.Unit unit = UnitValue.INSTANCE;
		return ((StyleParkingLayers) lambda).invokeSuspend(unit);
	}

	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		AppUtils2.throwIfFailure(result);
		Style style = this.mapView.getMapboxMap().getStyle();
		// With no style loaded yet, nothing is changed, and a later run is needed to apply the
		// flag.
		if (style != null) {
			boolean show = this.viewModel.getState().getShowParkingZones();
			// Layers are found by ID. An ID missing from the style yields null and that layer is
			// skipped, so renaming a layer in the style means changing the string here.
			Layer fillSource = LayerKt.getLayer(style, "parking_zone_fill_colors_layer");
			Layer patternSource = LayerKt.getLayer(style, "parking_zone_fill_patterns_layer");
			Layer lineSource = LayerKt.getLayer(style, "parking_zone_lines_layer");
			Layer detailedMarker = LayerKt.getLayer(style, "parking_point_of_sale_location_detailed_markers_layer");
			Layer markerSource = LayerKt.getLayer(style, "parking_point_of_sale_location_markers_layer");

			// Both branches touch the same five layers, so each run leaves every layer present
			// matching the flag, whatever its visibility was before.
			if (show) {
				Visibility visible = Visibility.VISIBLE;
				if (fillSource != null) {
					fillSource.visibility(visible);
				}
				if (patternSource != null) {
					patternSource.visibility(visible);
				}
				if (lineSource != null) {
					lineSource.visibility(visible);
				}
				if (detailedMarker != null) {
					detailedMarker.visibility(visible);
				}
				if (markerSource != null) {
					markerSource.visibility(visible);
				}
			} else {
				// NONE hides a layer but leaves it in the style, so a later run with the flag set
				// can show it again.
				Visibility none = Visibility.NONE;
				if (fillSource != null) {
					fillSource.visibility(none);
				}
				if (patternSource != null) {
					patternSource.visibility(none);
				}
				if (lineSource != null) {
					lineSource.visibility(none);
				}
				if (detailedMarker != null) {
					detailedMarker.visibility(none);
				}
				if (markerSource != null) {
					markerSource.visibility(none);
				}
			}
		}

		// Returns Unit whether or not a style was found.
		return UnitValue.INSTANCE;
	}

}
