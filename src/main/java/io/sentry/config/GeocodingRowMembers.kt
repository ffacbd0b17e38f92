package io.sentry.config

import app.geocoding.GeocodingSearchFeature
import com.mapbox.geojson.Point

// The app's own members of the shortened helper object a_2: stored geocoding results.

/** A place as the search keeps it, from its row of geocoding_search_features. */
internal fun a_2.N(row: search.GeocodingSearchFeature): GeocodingSearchFeature =
    GeocodingSearchFeature(row.id, row.text, row.placeName, Point.fromLngLat(row.longitude, row.latitude))
