/*
 * Forwards the lifecycle's start, stop and destroy events to a MapView. On destroy it also removes
 * each hook kept in the holder and the component callbacks. onDestroy destroys the map first and
 * then detaches the holder's observer, owner observer, attach listener and the callbacks, in that
 * order.
 */
package app.mapview;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.mapbox.maps.MapView;

public final class MapViewObserver implements LifecycleObserver {
    public final MapView $context;
    public final MapViewLifecycleHolder $holder;
    public final MapViewComponentCallbacks $callbacks;
    public final MapView $mapView;

    public MapViewObserver(MapView mapView, MapViewLifecycleHolder holder, MapView context, MapViewComponentCallbacks callbacks) {
        this.$mapView = mapView;
        this.$holder = holder;
        this.$context = context;
        this.$callbacks = callbacks;
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() throws InterruptedException {
        this.$mapView.onDestroy();
        MapViewLifecycleHolder holder = this.$holder;
        // Removing this observer from the holder's lifecycle keeps later events from reaching a
        // MapView that is already destroyed.
        holder.lifecycle.removeObserver(this);
        LifecycleOwner owner = holder.lifecycleOwner;
        // The owner and its lifecycle may each be null; both are checked so that a holder without
        // an owner still tears down the rest.
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(holder.lifecycleObserver);
            }
        }

        // The view may be gone, and the null check then skips the listener removal.
        View view = (View) holder.viewRef.get();
        if (view != null) {
            view.removeOnAttachStateChangeListener(holder.attachStateListener);
        }

        // $context is used only for its Context, from which the component callbacks are
        // unregistered last.
        this.$context.getContext().unregisterComponentCallbacks(this.$callbacks);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        this.$mapView.onStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        this.$mapView.onStop();
    }
}
