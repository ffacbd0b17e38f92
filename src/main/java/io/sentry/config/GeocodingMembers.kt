package io.sentry.config

import app.coroutine4.GeocodingFeatureDTO
import app.geocoding.GeocodingSearchFeature
import com.mapbox.geojson.Point

// The app's own members of the shortened helper object a_2: geocoding results.

/** A found place as the search keeps it; the centre is longitude first. */
internal fun a_2.O(dto: GeocodingFeatureDTO): GeocodingSearchFeature =
    GeocodingSearchFeature(dto.id, dto.text, dto.placeName, Point.fromLngLat(dto.center[0], dto.center[1]))
