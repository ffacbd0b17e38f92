package app.ui.common

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection

/** The features as one collection, in their order. */
fun List<Feature>.toFeatureCollection(): FeatureCollection = FeatureCollection.fromFeatures(this)
