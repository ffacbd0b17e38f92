package app.charging3

import com.fasterxml.jackson.core.JsonParser

// Jackson's JsonParser members under the shortened names that the page reader calls.

internal fun JsonParser.t(): String? = currentName()

// The value as an int, 0 on a token that is no value (the field's name before its value is read).
internal fun JsonParser.X(): Int = valueAsInt

internal fun JsonParser.n1(): JsonParser = skipChildren()
