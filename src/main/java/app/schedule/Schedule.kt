package app.schedule

/**
 * A fueling location's opening schedule, kept as the details endpoint sends it: nothing in the app
 * reads its parts.
 */
typealias Schedule = kotlinx.serialization.json.JsonObject
