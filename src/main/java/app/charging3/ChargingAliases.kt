package app.charging3

typealias ZalriVanEntity = app.charging.ZalriVanEntity

/** A page item of GET /charging/locations, read straight into the Room row. */
typealias ZalriVanSearchResultDTO = app.charging.ZalriVanEntity
