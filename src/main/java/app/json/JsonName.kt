package app.json

/** Moshi's JSON name of a constant or field, the name that the Notificare models give it. */
typealias JsonName = com.squareup.moshi.Json
