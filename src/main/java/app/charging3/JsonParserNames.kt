package app.charging3

import com.fasterxml.jackson.core.JsonParser

// Jackson's JsonParser members under the shortened names that the page reader calls.

internal fun JsonParser.t(): String? = currentName()

internal fun JsonParser.X(): Int = intValue

internal fun JsonParser.n1(): JsonParser = skipChildren()
