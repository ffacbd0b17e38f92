/*
 * Registers as map initializer, size-change listener and style-load listener over a list of weak
 * references. release and onSizeChanged both walk the list and throw ClassCastException as soon as
 * any entry still refers to a live object. release clears the list only when every entry has
 * already been cleared. The style, attach and initialize callbacks do nothing.
 */
package app.listeners;

import app.ui.SyncFuelingCoroutine;

import com.mapbox.maps.Style;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.map2.MapInitializer;
import app.map2.SizeChangeListener;
import app.map2.StyleLoadListener;

public final class WeakListenerRegistry implements MapInitializer, SizeChangeListener, StyleLoadListener {
    /**
     * Entries are cast to WeakReference during iteration, so an element of any other type also
     * fails with ClassCastException.
     */
    public final ArrayList listeners = new ArrayList<>();

    @Override
    public final void release() {
        ArrayList listeners = this.listeners;
        for (WeakReference reference : (ArrayList<WeakReference>) listeners) {
            // A reference that is still alive is not expected here
            if (reference.get() != null) {
                throw new ClassCastException();
            }
        }
        listeners.clear();
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        for (WeakReference reference : (ArrayList<WeakReference>) listeners) {
            // A reference that is still alive is not expected here
            if (reference.get() != null) {
                throw new ClassCastException();
            }
        }
    }

    @Override
    public final void onStyleLoaded(Style style) {
    }

    @Override
    public final void attach(SyncFuelingCoroutine map) {
    }

    @Override
    public final void initialize() {
    }
}
