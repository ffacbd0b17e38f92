// Stand-in for Mapbox Maps' Style (com.mapbox.maps), which no registry serves. Nothing is drawn:
// the style keeps its sources, layers (in order) and images in memory, and every query answers
// from what was put in.
package com.mapbox.maps;

import android.graphics.Bitmap;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;
import com.mapbox.bindgen.Value;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds sources in the order they were added, and layers both by id and in a separate bottom-first
 * list, which addStyleLayer keeps in step. Methods that read or change this state synchronize on
 * the style. Properties are copied one level deep when a source or layer is added, so later
 * changes to the caller's map do not reach the style. Failures such as a duplicate id or an
 * unknown source or layer come back as an Expected error rather than an exception.
 */
public final class Style {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final String styleURI;
    private final Map<String, HashMap<String, Value>> sources = new LinkedHashMap<>();
    private final List<String> layerOrder = new ArrayList<>();
    private final Map<String, HashMap<String, Value>> layers = new HashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();

    public Style(String styleURI) {
        this.styleURI = styleURI;
    }

    public String getStyleURI() {
        return styleURI;
    }

    public synchronized Expected<String, None> addStyleSource(String sourceId, Value properties) {
        if (sources.containsKey(sourceId)) return Expected.error("Source " + sourceId + " already exists");
        sources.put(sourceId, copyOf(properties));
        return Expected.value(None.getInstance());
    }

    public synchronized Expected<String, None> setStyleSourceProperty(String sourceId, String property, Value value) {
        HashMap<String, Value> source = sources.get(sourceId);
        if (source == null) return Expected.error("Source " + sourceId + " is not in style");
        source.put(property, value);
        return Expected.value(None.getInstance());
    }

    /** The GeoJSON data of each source that holds some, by source id, in the order they were added. */
    synchronized Map<String, String> geoJsonSources() {
        Map<String, String> data = new LinkedHashMap<>();
        for (Map.Entry<String, HashMap<String, Value>> source : sources.entrySet()) {
            Value json = source.getValue().get("data");
            if (json != null && json.getContents() instanceof String) data.put(source.getKey(), (String) json.getContents());
        }
        return data;
    }

    /** Adds a layer from its properties, which name it by "id", above or below another layer. */
    public synchronized Expected<String, None> addStyleLayer(Value properties, LayerPosition position) {
        HashMap<String, Value> layer = copyOf(properties);
        Value id = layer.get("id");
        if (id == null || !(id.getContents() instanceof String)) return Expected.error("Layer has no id");
        String layerId = (String) id.getContents();
        if (layers.containsKey(layerId)) return Expected.error("Layer " + layerId + " already exists");
        int index = layerOrder.size();
        if (position != null) {
            if (position.getAbove() != null && layerOrder.contains(position.getAbove())) {
                index = layerOrder.indexOf(position.getAbove()) + 1;
            } else if (position.getBelow() != null && layerOrder.contains(position.getBelow())) {
                index = layerOrder.indexOf(position.getBelow());
            } else if (position.getAt() != null) {
                index = Math.max(0, Math.min(position.getAt(), layerOrder.size()));
            }
        }
        layerOrder.add(index, layerId);
        layers.put(layerId, layer);
        return Expected.value(None.getInstance());
    }

    /** Each layer's properties, by layer id, bottom layer first. */
    synchronized Map<String, Map<String, Value>> layersInOrder() {
        Map<String, Map<String, Value>> all = new LinkedHashMap<>();
        for (String layerId : layerOrder) all.put(layerId, new HashMap<>(layers.get(layerId)));
        return all;
    }

    public synchronized Expected<String, None> setStyleLayerProperty(String layerId, String property, Value value) {
        HashMap<String, Value> layer = layers.get(layerId);
        if (layer == null) return Expected.error("Layer " + layerId + " is not in style");
        layer.put(property, value);
        return Expected.value(None.getInstance());
    }

    public synchronized StylePropertyValue getStyleLayerProperty(String layerId, String property) {
        HashMap<String, Value> layer = layers.get(layerId);
        Value value = layer == null ? null : layer.get(property);
        if (value == null) return new StylePropertyValue(new Value(null), StylePropertyValueKind.UNDEFINED);
        // An expression is given as a list that starts with its operator's name.
        Object contents = value.getContents();
        boolean expression = contents instanceof List && !((List<?>) contents).isEmpty()
                && ((List<?>) contents).get(0) instanceof Value
                && ((Value) ((List<?>) contents).get(0)).getContents() instanceof String;
        return new StylePropertyValue(value, expression ? StylePropertyValueKind.EXPRESSION : StylePropertyValueKind.CONSTANT);
    }

    public synchronized Expected<String, Value> getStyleLayerProperties(String layerId) {
        HashMap<String, Value> layer = layers.get(layerId);
        if (layer == null) return Expected.error("Layer " + layerId + " is not in style");
        return Expected.value(new Value(new HashMap<>(layer)));
    }

    public synchronized Expected<String, None> addImage(String imageId, Bitmap bitmap) {
        images.put(imageId, bitmap);
        return Expected.value(None.getInstance());
    }

    public synchronized boolean hasStyleImage(String imageId) {
        return images.containsKey(imageId);
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Value> copyOf(Value properties) {
        Object contents = properties == null ? null : properties.getContents();
        return contents instanceof Map ? new HashMap<>((Map<String, Value>) contents) : new HashMap<>();
    }
}
