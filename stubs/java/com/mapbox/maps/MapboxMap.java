// Stand-in for Mapbox Maps' MapboxMap (com.mapbox.maps), which no registry serves. Nothing is
// rendered: the map keeps its style, camera and listeners in memory. The visible bounds are worked
// out from the camera and the view's size in Web Mercator (512-pixel tiles), as a renderer would.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.Cancelable;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.extension.style.StyleExtensionImpl;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.051128779806604;
    /** How far from a point feature's pixel a query still finds it, as a marker's size. */
    private static final double HIT_RADIUS = 24.0;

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

    /** As loadStyle(String, ...), with the sources and layers that the style extension adds put into the style first. */
    public void loadStyle(StyleExtensionImpl styleExtension, Style.OnStyleLoaded onStyleLoaded) {
        loadStyle(styleExtension.getStyleUri(), style -> {
            styleExtension.applyTo(style);
            if (onStyleLoaded != null) onStyleLoaded.onStyleLoaded(style);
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
        double[] topLeft = topLeft(camera, worldSize);
        double left = topLeft[0];
        double top = topLeft[1];
        double west = Math.max(-180.0, left / worldSize * 360.0 - 180.0);
        double east = Math.min(180.0, (left + width) / worldSize * 360.0 - 180.0);
        double north = latitudeOf((top) / worldSize);
        double south = latitudeOf((top + height) / worldSize);
        return new CoordinateBounds(Point.fromLngLat(west, south), Point.fromLngLat(east, north));
    }

    /** Where the point shows on the view, in pixels, with the camera as it stands. */
    public ScreenCoordinate pixelForCoordinate(Point point) {
        double worldSize = TILE_SIZE * Math.pow(2.0, cameraState.getZoom());
        double[] topLeft = topLeft(cameraState, worldSize);
        return new ScreenCoordinate((point.longitude() + 180.0) / 360.0 * worldSize - topLeft[0],
                mercatorY(point.latitude()) * worldSize - topLeft[1]);
    }

    /** The point that shows at the pixel of the view, with the camera as it stands. */
    public Point coordinateForPixel(ScreenCoordinate pixel) {
        double worldSize = TILE_SIZE * Math.pow(2.0, cameraState.getZoom());
        double[] topLeft = topLeft(cameraState, worldSize);
        return Point.fromLngLat((topLeft[0] + pixel.getX()) / worldSize * 360.0 - 180.0, latitudeOf((topLeft[1] + pixel.getY()) / worldSize));
    }

    /**
     * The features at the queried pixel, answered later on the main thread as a renderer does:
     * nothing is drawn, so every point feature that a shown layer draws (visible, the camera's zoom
     * within its zoom range, its filter holding) counts as a marker of HIT_RADIUS pixels, whichever
     * layers are asked for; the nearest comes first.
     */
    public Cancelable queryRenderedFeatures(RenderedQueryGeometry geometry, RenderedQueryOptions options, QueryRenderedFeaturesCallback callback) {
        ScreenCoordinate at = geometry.getScreenCoordinate();
        List<QueriedRenderedFeature> hits = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        Map<String, String> sources = style != null ? style.geoJsonSources() : Map.of();
        Map<String, Map<String, Value>> layers = style != null ? style.layersInOrder() : Map.of();
        double zoom = cameraState.getZoom();
        for (Map<String, Value> layer : layers.values()) {
            String data = sources.get(contents(layer, "source"));
            Object minZoom = contents(layer, "minzoom");
            Object maxZoom = contents(layer, "maxzoom");
            if (data == null || "none".equals(contents(layer, "visibility"))
                    || (minZoom != null && zoom < ((Number) minZoom).doubleValue())
                    || (maxZoom != null && zoom >= ((Number) maxZoom).doubleValue())) continue;
            Expression filter = expressionOf(layer.get("filter"));
            for (Feature feature : FeatureCollection.fromJson(data).features()) {
                if (!(feature.geometry() instanceof Point)) continue;
                if (filter != null && !Boolean.TRUE.equals(filter.evaluate(feature.properties(), zoom))) continue;
                ScreenCoordinate pixel = pixelForCoordinate((Point) feature.geometry());
                double distance = Math.hypot(pixel.getX() - at.getX(), pixel.getY() - at.getY());
                if (distance > HIT_RADIUS) continue;
                int index = 0;
                while (index < distances.size() && distances.get(index) <= distance) index++;
                distances.add(index, distance);
                hits.add(index, new QueriedRenderedFeature(new QueriedFeature(feature, contents(layer, "source").toString()), List.of()));
            }
        }
        Runnable answer = () -> callback.run(Expected.value(hits));
        mainHandler.post(answer);
        return () -> mainHandler.removeCallbacks(answer);
    }

    private static Object contents(Map<String, Value> layer, String property) {
        Value value = layer.get(property);
        return value == null ? null : value.getContents();
    }

    /** A style value in an expression's array form ([operator, arguments ...]) as the expression again. */
    private static Expression expressionOf(Value value) {
        if (value == null || !(value.getContents() instanceof List)) return null;
        List<?> parts = (List<?>) value.getContents();
        if (parts.isEmpty() || !(((Value) parts.get(0)).getContents() instanceof String)) return null;
        List<Object> arguments = new ArrayList<>();
        for (Object part : parts.subList(1, parts.size())) {
            Expression nested = expressionOf((Value) part);
            arguments.add(nested != null ? nested : ((Value) part).getContents());
        }
        return new Expression((String) ((Value) parts.get(0)).getContents(), arguments);
    }

    /** The world pixel at the view's top left corner: the camera's centre sits in the middle of the area inside the padding. */
    private double[] topLeft(CameraState camera, double worldSize) {
        double centerX = (camera.getCenter().longitude() + 180.0) / 360.0 * worldSize;
        double centerY = mercatorY(camera.getCenter().latitude()) * worldSize;
        EdgeInsets padding = camera.getPadding();
        double screenCenterX = padding.getLeft() + (width - padding.getLeft() - padding.getRight()) / 2.0;
        double screenCenterY = padding.getTop() + (height - padding.getTop() - padding.getBottom()) / 2.0;
        return new double[] {centerX - screenCenterX, centerY - screenCenterY};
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
