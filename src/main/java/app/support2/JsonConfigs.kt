package app.support2

import kotlinx.serialization.json.Json

/** A Json with the defaults, changed by a lowered builder block (one that takes the JsonBuilder). */
fun buildJsonConfig(builderAction: (Any?) -> Any?): Json = Json { builderAction(this) }
