package app.map2

import app.ui.SyncFuelingCoroutine
import com.mapbox.maps.Style

/** A plug-in of the map: attached to its map, initialized, released. */
interface MapInitializer {
    fun attach(map: SyncFuelingCoroutine)

    fun initialize()

    fun release()
}

/** Told when the map view's size changes, in pixels. */
interface SizeChangeListener {
    fun onSizeChanged(width: Int, height: Int)
}

/** Told when the map's style has loaded. */
interface StyleLoadListener {
    fun onStyleLoaded(style: Style)
}

/** A plug-in that takes attributes from the map view's layout; the tree calls none of its members. */
interface AttributeConsumer
