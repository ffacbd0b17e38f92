package app.support2

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration

// The builder's settings under the copy's shortened names.
var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }
var JsonBuilder.b: Boolean
    get() = explicitNulls
    set(value) { explicitNulls = value }
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }
var JsonBuilder.d: Boolean
    get() = isLenient
    set(value) { isLenient = value }
var JsonBuilder.i: Boolean
    get() = useAlternativeNames
    set(value) { useAlternativeNames = value }
var JsonBuilder.j: Boolean
    get() = allowSpecialFloatingPointValues
    set(value) { allowSpecialFloatingPointValues = value }
var JsonBuilder.k: Boolean
    get() = allowStructuredMapKeys
    set(value) { allowStructuredMapKeys = value }

// The configuration's settings under the copy's shortened names (its constructor's order).
val JsonConfiguration.a get() = encodeDefaults
val JsonConfiguration.b get() = ignoreUnknownKeys
val JsonConfiguration.c get() = isLenient
val JsonConfiguration.d get() = allowStructuredMapKeys
val JsonConfiguration.f get() = explicitNulls
val JsonConfiguration.i get() = allowSpecialFloatingPointValues
val JsonConfiguration.j get() = useAlternativeNames
