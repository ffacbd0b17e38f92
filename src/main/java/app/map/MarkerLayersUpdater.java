/*
 * Reconfigures up to fourteen named circle layers of the current Mapbox style from the marker
 * configuration list held by a MapViewModel, running as a coroutine body of arity two. invoke
 * makes a fresh copy through create and runs its invokeSuspend once; that body finishes in one
 * pass and returns UnitValue.VALUE. Nothing happens unless the view model's state is enabled and
 * its mapLayers list is non-null. Each layer is then looked up by name and skipped if missing. A
 * found layer gets keyframe specs built from the first configuration entries that match a location
 * type, a detail level and sometimes a charger speed, plus zoom values with fixed fallbacks.
 */
package app.map;

import animation.keyframes.PulseKeyframes;
import animation.keyframes.ShakeKeyframes;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.locations.ChargerSpeed;
import app.locations.DetailLevel;
import app.locations.FuelingStation;
import app.locations.LocationType;
import app.support2.AppUtils2;
import app.types.UnitValue;
import app.util.UiHelpersKt;
import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;

import java.util.Iterator;
import java.util.List;

/**
 * Holds only the two captured references, and each create call builds a new instance that shares
 * them, so instances carry no other state between runs.
 */
public final class MarkerLayersUpdater extends ArityContinuationLambda implements TwoArgFunction {
    /**
     * View model read on each run for its enabled flag and its mapLayers list of marker
     * configurations; this class never writes to it.
     */
    public final MapViewModel $state;
    /**
     * Map view whose MapboxMap style is fetched at the start of each run; that style may be null.
     */
    public final MapView $mapView;

    /**
     * Passes arity 2 to the base, matching the two arguments invoke accepts, together with the
     * completion continuation.
     */
    public MarkerLayersUpdater(MapViewModel $state, final MapView $mapView, final kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$state = $state;
        this.$mapView = $mapView;
    }

    /**
     * Ignores value and returns a new instance with the same view model and map view, bound to the
     * given completion, so each run starts from a fresh object.
     */
    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation $completion) {
        return new MarkerLayersUpdater(this.$state, this.$mapView, $completion);
    }


    /**
     * Casts the second argument to a Continuation, runs the fresh copy's invokeSuspend with
     * UnitValue.VALUE as the resumed result, and discards what it returns; a ClassCastException
     * follows if that argument is not a Continuation.
     */
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        ((MarkerLayersUpdater) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(UnitValue.VALUE);
        return UnitValue.VALUE;
    }

    // Applies the marker configurations to the icon sizes and zoom ranges of the marker layers.
    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Runs before the enabled check, so the incoming result is examined even when the state is
        // disabled.
        AppUtils2.throwIfFailure(result);
        // When isEnabled is false the method returns at once, without reading the style or the
        // configuration list.
        if (this.$state.getState().isEnabled) {
            // The style is read once and shared by every block below, and each block repeats the
            // null check. A null style therefore skips all fourteen layers, while a non-null one
            // lets each block proceed on its own.
            final Style style$iv = this.$mapView.getMapboxMap().getStyle();
            // A null list skips every layer. An empty list still reaches each found layer, where
            // every scan yields null and each zoom value falls back to its fixed default.
            final List<FuelingStation> markerConfigs = this.$state.mapLayers;
            if (markerConfigs != null) {
                if (style$iv != null) {
                    // Lookup is by exact layer name. A null result skips only this block, and the
                    // later blocks still run.
                    final r7.c_2 findCircleLayer = MapLayerLookup.findCircleLayer(style$iv, "parking_point_of_sale_location_markers_layer");
                    if (findCircleLayer != null) {
                        // Only aliases the list as an Iterable for the scans below; no copy is
                        // made.
                        final Iterable $this$firstOrNull$iv$iv = markerConfigs;
                        // Inlined first-match scan that stops at the first entry whose type is
                        // PARKING and detail is MINIMAL, or yields null when the list runs out.
                        // With duplicates the earliest entry wins. Every visited element is cast
                        // to FuelingStation, so an element of any other type throws.
                        final Iterator<Object> iterator = $this$firstOrNull$iv$iv.iterator();
                        Object next;
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (((FuelingStation) next).type != LocationType.PARKING || ((FuelingStation) next).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalParkingMarker = (FuelingStation) next;
                        // Starts a new iterator over the same list, so this scan does not depend
                        // on where the first one stopped; it picks the first PARKING entry whose
                        // detail is DETAILED.
                        final Iterator<Object> iterator2 = $this$firstOrNull$iv$iv.iterator();
                        Object next2;
                        do {
                            if (!iterator2.hasNext()) {
                                next2 = null;
                                break;
                            }
                            next2 = iterator2.next();
                        } while (((FuelingStation) next2).type != LocationType.PARKING || ((FuelingStation) next2).detail != DetailLevel.DETAILED);
                        final FuelingStation largeParkingMarker = (FuelingStation) next2;
                        // Both entries may be null and are passed as they are, with the integer 8,
                        // into PulseKeyframes; the spec built from them goes to the layer's l.
                        findCircleLayer.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalParkingMarker, largeParkingMarker, 8)));
                        // Starts at the fallback 15.0 and is replaced by the detailed entry's zoom
                        // when one was found.
                        double zoom = 15.0;
                        // Example: a PARKING/MINIMAL entry at zoom 13 passes 13 here; with no such
                        // entry, 14.0 is passed.
                        findCircleLayer.n((minimalParkingMarker != null) ? minimalParkingMarker.zoom : 14.0);
                        if (largeParkingMarker != null) {
                            zoom = largeParkingMarker.zoom;
                        }
                        // Example: a PARKING/DETAILED entry at zoom 16 gives 16, otherwise 15.0.
                        // The detailed parking layer below reads the same entry with the same 15.0
                        // fallback for its n call, so the two values always agree.
                        findCircleLayer.m(zoom);
                    }
                }
                if (style$iv != null) {
                    // Matching here needs three fields: type CHARGING, speed REGULAR and detail
                    // MINIMAL. An entry with FAST speed or any other detail is passed over.
                    final r7.c_2 findCircleLayer2 = MapLayerLookup.findCircleLayer(style$iv, "regular_charging_location_markers_layer");
                    if (findCircleLayer2 != null) {
                        final Iterable $this$firstOrNull$iv$iv2 = markerConfigs;
                        final Iterator<Object> iterator3 = $this$firstOrNull$iv$iv2.iterator();
                        Object next3;
                        do {
                            if (!iterator3.hasNext()) {
                                next3 = null;
                                break;
                            }
                            next3 = iterator3.next();
                        } while ((((FuelingStation) next3).type != LocationType.CHARGING || ((FuelingStation) next3).speed != ChargerSpeed.REGULAR) || ((FuelingStation) next3).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalRegularMarker = (FuelingStation) next3;
                        // For the larger charging entry the detail is MAXIMAL, whereas the parking
                        // block uses DETAILED.
                        final Iterator<Object> iterator4 = $this$firstOrNull$iv$iv2.iterator();
                        Object next4;
                        do {
                            if (!iterator4.hasNext()) {
                                next4 = null;
                                break;
                            }
                            next4 = iterator4.next();
                        } while ((((FuelingStation) next4).type != LocationType.CHARGING || ((FuelingStation) next4).speed != ChargerSpeed.REGULAR) || ((FuelingStation) next4).detail != DetailLevel.MAXIMAL);
                        final FuelingStation largeRegularMarker = (FuelingStation) next4;
                        // Only the keyframe spec is set for this layer; neither n nor m is called.
                        findCircleLayer2.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalRegularMarker, largeRegularMarker, 2)));
                    }
                }
                if (style$iv != null) {
                    // Follows the regular charging block, but with speed FAST and the integer 1
                    // for PulseKeyframes, and again with no zoom calls.
                    final r7.c_2 findCircleLayer3 = MapLayerLookup.findCircleLayer(style$iv, "fast_charging_location_markers_layer");
                    if (findCircleLayer3 != null) {
                        final Iterable $this$firstOrNull$iv$iv3 = markerConfigs;
                        final Iterator<Object> iterator5 = $this$firstOrNull$iv$iv3.iterator();
                        Object next5;
                        do {
                            if (!iterator5.hasNext()) {
                                next5 = null;
                                break;
                            }
                            next5 = iterator5.next();
                        } while ((((FuelingStation) next5).type != LocationType.CHARGING || ((FuelingStation) next5).speed != ChargerSpeed.FAST) || ((FuelingStation) next5).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalFastMarker = (FuelingStation) next5;
                        final Iterator<Object> iterator6 = $this$firstOrNull$iv$iv3.iterator();
                        Object next6;
                        do {
                            if (!iterator6.hasNext()) {
                                next6 = null;
                                break;
                            }
                            next6 = iterator6.next();
                        } while ((((FuelingStation) next6).type != LocationType.CHARGING || ((FuelingStation) next6).speed != ChargerSpeed.FAST) || ((FuelingStation) next6).detail != DetailLevel.MAXIMAL);
                        final FuelingStation largeFastMarker = (FuelingStation) next6;
                        findCircleLayer3.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalFastMarker, largeFastMarker, 1)));
                    }
                }
                if (style$iv != null) {
                    // Carwash matching checks only type and detail; speed is not looked at.
                    final r7.c_2 findCircleLayer4 = MapLayerLookup.findCircleLayer(style$iv, "carwash_markers_layer");
                    if (findCircleLayer4 != null) {
                        final Iterable $this$firstOrNull$iv$iv4 = markerConfigs;
                        final Iterator<Object> iterator7 = $this$firstOrNull$iv$iv4.iterator();
                        Object next7;
                        do {
                            if (!iterator7.hasNext()) {
                                next7 = null;
                                break;
                            }
                            next7 = iterator7.next();
                        } while (((FuelingStation) next7).type != LocationType.CARWASH || ((FuelingStation) next7).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalCarwashMarker = (FuelingStation) next7;
                        final Iterator<Object> iterator8 = $this$firstOrNull$iv$iv4.iterator();
                        Object next8;
                        do {
                            if (!iterator8.hasNext()) {
                                next8 = null;
                                break;
                            }
                            next8 = iterator8.next();
                        } while (((FuelingStation) next8).type != LocationType.CARWASH || ((FuelingStation) next8).detail != DetailLevel.MAXIMAL);
                        final FuelingStation largeCarwashMarker = (FuelingStation) next8;
                        findCircleLayer4.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalCarwashMarker, largeCarwashMarker, 0)));
                        // Only n is set, from the MINIMAL carwash entry's zoom or 9.0; m is not
                        // called for this layer.
                        findCircleLayer4.n((minimalCarwashMarker != null) ? minimalCarwashMarker.zoom : 9.0);
                    }
                }
                if (style$iv != null) {
                    // Search entries are matched on type SEARCH with the details MINIMAL and
                    // MAXIMAL.
                    final r7.c_2 findCircleLayer5 = MapLayerLookup.findCircleLayer(style$iv, "search_location_marker_layer");
                    if (findCircleLayer5 != null) {
                        final Iterable $this$firstOrNull$iv$iv5 = markerConfigs;
                        final Iterator<Object> iterator9 = $this$firstOrNull$iv$iv5.iterator();
                        Object next9;
                        do {
                            if (!iterator9.hasNext()) {
                                next9 = null;
                                break;
                            }
                            next9 = iterator9.next();
                        } while (((FuelingStation) next9).type != LocationType.SEARCH || ((FuelingStation) next9).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalSearchMarker = (FuelingStation) next9;
                        final Iterator<Object> iterator10 = $this$firstOrNull$iv$iv5.iterator();
                        Object next10;
                        do {
                            if (!iterator10.hasNext()) {
                                next10 = null;
                                break;
                            }
                            next10 = iterator10.next();
                        } while (((FuelingStation) next10).type != LocationType.SEARCH || ((FuelingStation) next10).detail != DetailLevel.MAXIMAL);
                        final FuelingStation largeSearchMarker = (FuelingStation) next10;
                        findCircleLayer5.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalSearchMarker, largeSearchMarker, 9)));
                        // Falls back to 0.0 when no SEARCH/MINIMAL entry exists; otherwise that
                        // entry's zoom is used.
                        findCircleLayer5.n((minimalSearchMarker != null) ? minimalSearchMarker.zoom : 0.0);
                    }
                }
                if (style$iv != null) {
                    // A single scan finds the first PARKING/DETAILED entry, which feeds a
                    // ShakeKeyframes spec with the integer 3.
                    final r7.c_2 findCircleLayer6 = MapLayerLookup.findCircleLayer(style$iv, "parking_point_of_sale_location_detailed_markers_layer");
                    if (findCircleLayer6 != null) {
                        final Iterable $this$firstOrNull$iv$iv6 = markerConfigs;
                        final Iterator<Object> iterator11 = $this$firstOrNull$iv$iv6.iterator();
                        Object next11;
                        do {
                            if (!iterator11.hasNext()) {
                                next11 = null;
                                break;
                            }
                            next11 = iterator11.next();
                        } while (((FuelingStation) next11).type != LocationType.PARKING || ((FuelingStation) next11).detail != DetailLevel.DETAILED);
                        final FuelingStation parkingMarker = (FuelingStation) next11;
                        findCircleLayer6.l(UiHelpersKt.buildInterpolateSpec(new ShakeKeyframes(parkingMarker, 3)));
                        // Example: a PARKING/DETAILED entry at zoom 16 gives 16, otherwise 15.0,
                        // which is the same value the parking layer above passes to m.
                        findCircleLayer6.n((parkingMarker != null) ? parkingMarker.zoom : 15.0);
                    }
                }
                if (style$iv != null) {
                    // Reads the same PARKING/DETAILED entry as the previous block, passes the
                    // integer 4 to ShakeKeyframes, and makes no zoom call.
                    final r7.c_2 findCircleLayer7 = MapLayerLookup.findCircleLayer(style$iv, "selected_parking_point_of_sale_location_detailed_marker_layer");
                    if (findCircleLayer7 != null) {
                        final Iterable $this$firstOrNull$iv$iv7 = markerConfigs;
                        final Iterator<Object> iterator12 = $this$firstOrNull$iv$iv7.iterator();
                        Object next12;
                        do {
                            if (!iterator12.hasNext()) {
                                next12 = null;
                                break;
                            }
                            next12 = iterator12.next();
                        } while (((FuelingStation) next12).type != LocationType.PARKING || ((FuelingStation) next12).detail != DetailLevel.DETAILED);
                        final FuelingStation selectedParkingMarker = (FuelingStation) next12;
                        findCircleLayer7.l(UiHelpersKt.buildInterpolateSpec(new ShakeKeyframes(selectedParkingMarker, 4)));
                    }
                }
                if (style$iv != null) {
                    // Requires CHARGING, REGULAR and SELECTED together, so a selected entry with
                    // FAST speed does not match here.
                    final r7.c_2 findCircleLayer8 = MapLayerLookup.findCircleLayer(style$iv, "selected_charging_location_marker_layer");
                    if (findCircleLayer8 != null) {
                        final Iterable $this$firstOrNull$iv$iv8 = markerConfigs;
                        final Iterator<Object> iterator13 = $this$firstOrNull$iv$iv8.iterator();
                        Object next13;
                        do {
                            if (!iterator13.hasNext()) {
                                next13 = null;
                                break;
                            }
                            next13 = iterator13.next();
                        } while ((((FuelingStation) next13).type != LocationType.CHARGING || ((FuelingStation) next13).speed != ChargerSpeed.REGULAR) || ((FuelingStation) next13).detail != DetailLevel.SELECTED);
                        final FuelingStation selectedChargerMarker = (FuelingStation) next13;
                        findCircleLayer8.l(UiHelpersKt.buildInterpolateSpec(new ShakeKeyframes(selectedChargerMarker, 1)));
                    }
                }
                if (style$iv != null) {
                    // Matches CARWASH with detail SELECTED and sets only the shake spec, with the
                    // integer 0.
                    final r7.c_2 findCircleLayer9 = MapLayerLookup.findCircleLayer(style$iv, "selected_carwash_location_marker_layer");
                    if (findCircleLayer9 != null) {
                        final Iterable $this$firstOrNull$iv$iv9 = markerConfigs;
                        final Iterator<Object> iterator14 = $this$firstOrNull$iv$iv9.iterator();
                        Object next14;
                        do {
                            if (!iterator14.hasNext()) {
                                next14 = null;
                                break;
                            }
                            next14 = iterator14.next();
                        } while (((FuelingStation) next14).type != LocationType.CARWASH || ((FuelingStation) next14).detail != DetailLevel.SELECTED);
                        final FuelingStation selectedCarWashMarker = (FuelingStation) next14;
                        findCircleLayer9.l(UiHelpersKt.buildInterpolateSpec(new ShakeKeyframes(selectedCarWashMarker, 0)));
                    }
                }
                if (style$iv != null) {
                    // Reads the CARWASH MINIMAL and MAXIMAL entries, the same ones the carwash
                    // layer uses. Its n value therefore equals that layer's whenever both layers
                    // exist, and its pulse spec differs only by the integer 4 in place of 0.
                    final r7.c_2 findCircleLayer10 = MapLayerLookup.findCircleLayer(style$iv, "favorite_location_marker_layer");
                    if (findCircleLayer10 != null) {
                        final Iterable $this$firstOrNull$iv$iv10 = markerConfigs;
                        final Iterator<Object> iterator15 = $this$firstOrNull$iv$iv10.iterator();
                        Object next15;
                        do {
                            if (!iterator15.hasNext()) {
                                next15 = null;
                                break;
                            }
                            next15 = iterator15.next();
                        } while (((FuelingStation) next15).type != LocationType.CARWASH || ((FuelingStation) next15).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalCarwashMarker2 = (FuelingStation) next15;
                        final Iterator<Object> iterator16 = $this$firstOrNull$iv$iv10.iterator();
                        Object next16;
                        do {
                            if (!iterator16.hasNext()) {
                                next16 = null;
                                break;
                            }
                            next16 = iterator16.next();
                        } while (((FuelingStation) next16).type != LocationType.CARWASH || ((FuelingStation) next16).detail != DetailLevel.MAXIMAL);
                        final FuelingStation largeCarwashMarker2 = (FuelingStation) next16;
                        findCircleLayer10.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalCarwashMarker2, largeCarwashMarker2, 4)));
                        findCircleLayer10.n((minimalCarwashMarker2 != null) ? minimalCarwashMarker2.zoom : 9.0);
                    }
                }
                if (style$iv != null) {
                    // Three scans over FUELING entries pick the MINIMAL, MAXIMAL and DETAILED
                    // ones. The first two feed the pulse keyframes, and the third feeds only the m
                    // value.
                    final r7.c_2 findCircleLayer11 = MapLayerLookup.findCircleLayer(style$iv, "fueling_location_markers_layer");
                    if (findCircleLayer11 != null) {
                        final Iterable $this$firstOrNull$iv$iv11 = markerConfigs;
                        final Iterator<Object> iterator17 = $this$firstOrNull$iv$iv11.iterator();
                        Object next17;
                        do {
                            if (!iterator17.hasNext()) {
                                next17 = null;
                                break;
                            }
                            next17 = iterator17.next();
                        } while (((FuelingStation) next17).type != LocationType.FUELING || ((FuelingStation) next17).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalFuelingMarker = (FuelingStation) next17;
                        final Iterator<Object> iterator18 = $this$firstOrNull$iv$iv11.iterator();
                        Object next18;
                        do {
                            if (!iterator18.hasNext()) {
                                next18 = null;
                                break;
                            }
                            next18 = iterator18.next();
                        } while (((FuelingStation) next18).type != LocationType.FUELING || ((FuelingStation) next18).detail != DetailLevel.MAXIMAL);
                        final FuelingStation largeFuelingMarker = (FuelingStation) next18;
                        final Iterator<Object> iterator19 = $this$firstOrNull$iv$iv11.iterator();
                        Object next19;
                        do {
                            if (!iterator19.hasNext()) {
                                next19 = null;
                                break;
                            }
                            next19 = iterator19.next();
                        } while (((FuelingStation) next19).type != LocationType.FUELING || ((FuelingStation) next19).detail != DetailLevel.DETAILED);
                        final FuelingStation detailedFuelingMarker = (FuelingStation) next19;
                        findCircleLayer11.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalFuelingMarker, largeFuelingMarker, 6)));
                        findCircleLayer11.n((minimalFuelingMarker != null) ? minimalFuelingMarker.zoom : 9.0);
                        // Example: a MINIMAL entry at zoom 8 and a DETAILED entry at zoom 13 give
                        // n 8 and m 13; with neither present, 9.0 and 12.0 are used.
                        findCircleLayer11.m((detailedFuelingMarker != null) ? detailedFuelingMarker.zoom : 12.0);
                    }
                }
                if (style$iv != null) {
                    // Scans the same three FUELING entries; the MINIMAL and MAXIMAL ones feed the
                    // keyframes with the integer 5.
                    final r7.c_2 findCircleLayer12 = MapLayerLookup.findCircleLayer(style$iv, "fueling_location_detailed_markers_layer");
                    if (findCircleLayer12 != null) {
                        final Iterable $this$firstOrNull$iv$iv12 = markerConfigs;
                        final Iterator<Object> iterator20 = $this$firstOrNull$iv$iv12.iterator();
                        Object next20;
                        do {
                            if (!iterator20.hasNext()) {
                                next20 = null;
                                break;
                            }
                            next20 = iterator20.next();
                        } while (((FuelingStation) next20).type != LocationType.FUELING || ((FuelingStation) next20).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalFuelingMarker2 = (FuelingStation) next20;
                        final Iterator<Object> iterator21 = $this$firstOrNull$iv$iv12.iterator();
                        Object next21;
                        do {
                            if (!iterator21.hasNext()) {
                                next21 = null;
                                break;
                            }
                            next21 = iterator21.next();
                        } while (((FuelingStation) next21).type != LocationType.FUELING || ((FuelingStation) next21).detail != DetailLevel.MAXIMAL);
                        final FuelingStation largeFuelingMarker2 = (FuelingStation) next21;
                        final Iterator<Object> iterator22 = $this$firstOrNull$iv$iv12.iterator();
                        Object next22;
                        do {
                            if (!iterator22.hasNext()) {
                                next22 = null;
                                break;
                            }
                            next22 = iterator22.next();
                        } while (((FuelingStation) next22).type != LocationType.FUELING || ((FuelingStation) next22).detail != DetailLevel.DETAILED);
                        final FuelingStation detailedFuelingMarker2 = (FuelingStation) next22;
                        findCircleLayer12.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalFuelingMarker2, largeFuelingMarker2, 5)));
                        // Takes the DETAILED entry's zoom with fallback 12.0, the same source and
                        // default as the m value on the fueling layer, so the two numbers agree.
                        findCircleLayer12.n((detailedFuelingMarker2 != null) ? detailedFuelingMarker2.zoom : 12.0);
                    }
                }
                if (style$iv != null) {
                    // Builds the same MINIMAL/MAXIMAL pulse pair with the integer 7, and sets n
                    // from the MINIMAL entry or 9.0.
                    final r7.c_2 findCircleLayer13 = MapLayerLookup.findCircleLayer(style$iv, "selected_fueling_location_detailed_markers_layer");
                    if (findCircleLayer13 != null) {
                        final Iterable $this$firstOrNull$iv$iv13 = markerConfigs;
                        final Iterator<Object> iterator23 = $this$firstOrNull$iv$iv13.iterator();
                        Object next23;
                        do {
                            if (!iterator23.hasNext()) {
                                next23 = null;
                                break;
                            }
                            next23 = iterator23.next();
                        } while (((FuelingStation) next23).type != LocationType.FUELING || ((FuelingStation) next23).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalFuelingMarker3 = (FuelingStation) next23;
                        final Iterator<Object> iterator24 = $this$firstOrNull$iv$iv13.iterator();
                        Object next24;
                        do {
                            if (!iterator24.hasNext()) {
                                next24 = null;
                                break;
                            }
                            next24 = iterator24.next();
                        } while (((FuelingStation) next24).type != LocationType.FUELING || ((FuelingStation) next24).detail != DetailLevel.MAXIMAL);
                        final FuelingStation largeFuelingMarker3 = (FuelingStation) next24;
                        final Iterator<Object> iterator25 = $this$firstOrNull$iv$iv13.iterator();
                        Object next25;
                        do {
                            if (!iterator25.hasNext()) {
                                next25 = null;
                                break;
                            }
                            next25 = iterator25.next();
                        } while (((FuelingStation) next25).type != LocationType.FUELING || ((FuelingStation) next25).detail != DetailLevel.DETAILED);
                        final FuelingStation detailedFuelingMarker3 = (FuelingStation) next25;
                        findCircleLayer13.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalFuelingMarker3, largeFuelingMarker3, 7)));
                        findCircleLayer13.n((minimalFuelingMarker3 != null) ? minimalFuelingMarker3.zoom : 9.0);
                    }
                }
                if (style$iv != null) {
                    // Combines both keyframe kinds: a pulse spec from the FUELING MINIMAL and
                    // MAXIMAL entries, and a shake spec from the first FUELING/DETAILED entry.
                    final r7.c_2 findCircleLayer14 = MapLayerLookup.findCircleLayer(style$iv, "favourite_fuel_location_marker_layer");
                    if (findCircleLayer14 != null) {
                        final Iterable $this$firstOrNull$iv$iv14 = markerConfigs;
                        final Iterator<Object> iterator26 = $this$firstOrNull$iv$iv14.iterator();
                        Object next26;
                        do {
                            if (!iterator26.hasNext()) {
                                next26 = null;
                                break;
                            }
                            next26 = iterator26.next();
                        } while (((FuelingStation) next26).type != LocationType.FUELING || ((FuelingStation) next26).detail != DetailLevel.MINIMAL);
                        final FuelingStation minimalFuelStation = (FuelingStation) next26;
                        final Iterator<Object> iterator27 = $this$firstOrNull$iv$iv14.iterator();
                        Object next27;
                        do {
                            if (!iterator27.hasNext()) {
                                next27 = null;
                                break;
                            }
                            next27 = iterator27.next();
                        } while (((FuelingStation) next27).type != LocationType.FUELING || ((FuelingStation) next27).detail != DetailLevel.MAXIMAL);
                        final FuelingStation largeFuelStation = (FuelingStation) next27;
                        final Iterable iterable = $this$firstOrNull$iv$iv14;
                        FuelingStation favouriteFuelStation = null;
                        // Written as a for-each with break rather than the do-while form, but it
                        // gives the same result: the first match, or null.
                        for (final Object element : iterable) {
                            if (((FuelingStation) element).type == LocationType.FUELING && ((FuelingStation) element).detail == DetailLevel.DETAILED) {
                                favouriteFuelStation = (FuelingStation) element;
                                break;
                            }
                        }
                        findCircleLayer14.l(UiHelpersKt.buildInterpolateSpec(new PulseKeyframes(minimalFuelStation, largeFuelStation, 3)));
                        // favouriteFuelStation stays null when no DETAILED fueling entry was found
                        // and is passed on as it is, with the integer 2.
                        final p7.d_2 shakeIconSize = UiHelpersKt.buildInterpolateSpec(new ShakeKeyframes(favouriteFuelStation, 2));
                        // Pairs the shake spec with the property name icon-offset in an s7.a_2 and
                        // hands it to the layer's d, unlike the other shake specs, which go to l.
                        findCircleLayer14.d(new s7.a_2("icon-offset", shakeIconSize));
                        // Falls back to 9.0 when no FUELING/MINIMAL entry exists, as the other
                        // fueling layers do.
                        findCircleLayer14.n((minimalFuelStation != null) ? minimalFuelStation.zoom : 9.0);
                    }
                }
            }
        }
        // Every path ends here, including a disabled state, a null list or a null style, so the
        // body completes in a single call.
        return UnitValue.VALUE;
    }
}
