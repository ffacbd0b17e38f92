// Stand-in for Mapbox Maps' MapView (com.mapbox.maps), which no registry serves. A map renderer is
// not rebuilt: this is a plain View that holds a MapboxMap, which keeps the map's state in memory
// and learns the view's size from it.
package com.mapbox.maps;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin;

public class MapView extends View {
    private final MapboxMap mapboxMap;
    private final GesturesPlugin gesturesPlugin = new GesturesPlugin();
    private final LocationComponentPlugin locationComponentPlugin;

    public MapView(Context context) {
        this(context, new MapInitOptions(context));
    }

    public MapView(Context context, MapInitOptions mapInitOptions) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mapboxMap = new MapboxMap(metrics.widthPixels, metrics.heightPixels, mapInitOptions.getCameraOptions());
        locationComponentPlugin = new LocationComponentPlugin(context);
    }

    public LocationComponentPlugin getLocationComponentPlugin() {
        return locationComponentPlugin;
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    public GesturesPlugin getGesturesPlugin() {
        return gesturesPlugin;
    }

    /** A lifted finger is a tap, handed to the gestures plugin as the point it fell on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            gesturesPlugin.onTap(mapboxMap.coordinateForPixel(new ScreenCoordinate(event.getX(), event.getY())));
            performClick();
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        mapboxMap.setSize(width, height);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        locationComponentPlugin.setEnabled(false);
        mapboxMap.destroy();
    }
}
