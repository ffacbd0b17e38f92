// Stand-in for Mapbox Maps' MapboxMap (com.mapbox.maps), which no registry serves. Nothing is
// rendered: the map keeps its style, camera and listeners in memory. The visible bounds are worked
// out from the camera and the view's size in Web Mercator (512-pixel tiles), as a renderer would.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;
import com.mapbox.common.Cancelable;
import com.mapbox.geojson.Point;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.051128779806604;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CameraChangedCallback> cameraChangedCallbacks = new CopyOnWriteArrayList<>();
    private final List<StyleLoadedCallback> styleLoadedCallbacks = new CopyOnWriteArrayList<>();
    private final List<MapLoadedCallback> mapLoadedCallbacks = new CopyOnWriteArrayList<>();
    private Style style;
    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), new EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0);
    private int width;
    private int height;

    MapboxMap(int width, int height, CameraOptions initialCamera) {
        this.width = width;
        this.height = height;
        if (initialCamera != null) cameraState = merge(initialCamera);
    }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    void destroy() {
        cameraChangedCallbacks.clear();
        styleLoadedCallbacks.clear();
        mapLoadedCallbacks.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** The loaded style, or null until one has loaded. */
    public Style getStyle() {
        return style;
    }

    /**
     * Starts loading the style at the URI. As with a real load, the style is handed over and the
     * subscribers are told later on the main thread, so ones that subscribe right after this call
     * still hear of it.
     */
    public void loadStyle(String styleUri, Style.OnStyleLoaded onStyleLoaded) {
        Style loaded = new Style(styleUri);
        mainHandler.post(() -> {
            style = loaded;
            if (onStyleLoaded != null) onStyleLoaded.onStyleLoaded(loaded);
            for (StyleLoadedCallback callback : styleLoadedCallbacks) callback.run(new StyleLoaded());
            for (MapLoadedCallback callback : mapLoadedCallbacks) callback.run(new MapLoaded());
        });
    }

    public Cancelable subscribeStyleLoaded(StyleLoadedCallback callback) {
        styleLoadedCallbacks.add(callback);
        return () -> styleLoadedCallbacks.remove(callback);
    }

    public Cancelable subscribeMapLoaded(MapLoadedCallback callback) {
        mapLoadedCallbacks.add(callback);
        return () -> mapLoadedCallbacks.remove(callback);
    }

    public Cancelable subscribeCameraChanged(CameraChangedCallback callback) {
        cameraChangedCallbacks.add(callback);
        return () -> cameraChangedCallbacks.remove(callback);
    }

    public CameraState getCameraState() {
        return cameraState;
    }

    /** Moves the camera at once and tells the camera subscribers. */
    public void setCamera(CameraOptions options) {
        cameraState = merge(options);
        CameraChanged changed = new CameraChanged(cameraState);
        for (CameraChangedCallback callback : cameraChangedCallbacks) callback.run(changed);
    }

    /** The bounds that the view shows when the camera stands as given. */
    public CoordinateBounds coordinateBoundsForCamera(CameraOptions options) {
        CameraState camera = merge(options);
        double worldSize = TILE_SIZE * Math.pow(2.0, camera.getZoom());
        double centerX = (camera.getCenter().longitude() + 180.0) / 360.0 * worldSize;
        double centerY = mercatorY(camera.getCenter().latitude()) * worldSize;
        EdgeInsets padding = camera.getPadding();
        // The camera's centre sits in the middle of the area left inside the padding.
        double screenCenterX = padding.getLeft() + (width - padding.getLeft() - padding.getRight()) / 2.0;
        double screenCenterY = padding.getTop() + (height - padding.getTop() - padding.getBottom()) / 2.0;
        double left = centerX - screenCenterX;
        double top = centerY - screenCenterY;
        double west = Math.max(-180.0, left / worldSize * 360.0 - 180.0);
        double east = Math.min(180.0, (left + width) / worldSize * 360.0 - 180.0);
        double north = latitudeOf((top) / worldSize);
        double south = latitudeOf((top + height) / worldSize);
        return new CoordinateBounds(Point.fromLngLat(west, south), Point.fromLngLat(east, north));
    }

    private CameraState merge(CameraOptions options) {
        return new CameraState(
                options.getCenter() != null ? options.getCenter() : cameraState.getCenter(),
                options.getPadding() != null ? options.getPadding() : cameraState.getPadding(),
                options.getZoom() != null ? options.getZoom() : cameraState.getZoom());
    }

    private static double mercatorY(double latitude) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double radians = Math.toRadians(clamped);
        return (1.0 - Math.log(Math.tan(radians) + 1.0 / Math.cos(radians)) / Math.PI) / 2.0;
    }

    private static double latitudeOf(double mercatorY) {
        double clamped = Math.max(0.0, Math.min(1.0, mercatorY));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * clamped))));
    }
}
