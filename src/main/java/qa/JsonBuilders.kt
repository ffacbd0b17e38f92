package qa

import kotlinx.serialization.json.JsonBuilder

/** kotlinx.serialization's Json builder under its shortened name. */
typealias i_2 = JsonBuilder

// c (ignoreUnknownKeys) and d (isLenient) are app.support2's, where the copy's builder names stand.

/** prettyPrint */
var JsonBuilder.e: Boolean
    get() = prettyPrint
    set(value) { prettyPrint = value }
