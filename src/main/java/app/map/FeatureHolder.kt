/*
 * Holds one map feature inside a SharedUtils subclass instance.
 */
package app.map

import app.fuel.compose.SharedUtils
import com.mapbox.geojson.Feature

class FeatureHolder(
    val feature: Feature
): SharedUtils()
