/*
 * Pushes the favourite locations held in the map view model's state onto the MapView's current
 * style as a GeoJSON source, run as a coroutine body. invoke creates a fresh instance for the
 * continuation and executes it at once with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import geo.MapUtils;
import app.support2.AppUtils2;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;

public final class DrawFavouriteLocationsCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final MapView mapView;
    public final MapViewModel viewModel;

    public DrawFavouriteLocationsCoroutine(MapViewModel mapViewModel, MapView mapView, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.mapView = mapView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; the copy shares the view model and map view and is bound
        // to the new continuation.
        return new DrawFavouriteLocationsCoroutine(this.viewModel, this.mapView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DrawFavouriteLocationsCoroutine drawFavouriteLocationsCoroutine = (DrawFavouriteLocationsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        drawFavouriteLocationsCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        FeatureCollection featureCollection = this.viewModel.getState().getFavouriteLocations();
        // A null collection or missing style ends the body without drawing. The collection is read
        // only when this runs, so later state changes need another run.
        if (featureCollection != null) {
            Style style = this.mapView.getMapboxMap().getStyle();
            if (style != null) {
                // Uses the fixed id favourite_locations_source, which the layers showing
                // favourites must match.
                MapUtils.INSTANCE.addSource(style, "favourite_locations_source", featureCollection);
            }
        }
        return UnitValue.INSTANCE;
    }
}
