package qa

import kotlinx.serialization.json.JsonBuilder

/** kotlinx.serialization's Json builder under its shortened name. */
typealias i_2 = JsonBuilder

/** ignoreUnknownKeys */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }

/** isLenient */
var JsonBuilder.d: Boolean
    get() = isLenient
    set(value) { isLenient = value }

/** prettyPrint */
var JsonBuilder.e: Boolean
    get() = prettyPrint
    set(value) { prettyPrint = value }
