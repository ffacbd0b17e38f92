// Stand-in for the Mapbox Maps lifecycle plug-in's holder of what it registered for a map view
// (ViewLifecycleOwner's lifecycle, owner and observer, the view and its attach-state listener) and
// for its component callbacks, which no registry serves, under the names the tree's copy of the
// plug-in's observer (app/mapview/MapViewObserver.java) gives them.
package app.mapview

import android.content.ComponentCallbacks
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class MapViewLifecycleHolder(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val lifecycleOwner: LifecycleOwner?,
    @JvmField val lifecycleObserver: LifecycleObserver,
    @JvmField val viewRef: WeakReference<View>,
    @JvmField val attachStateListener: View.OnAttachStateChangeListener,
)

interface MapViewComponentCallbacks : ComponentCallbacks
