package io.sentry

// Sentry's span type and the span calls that the instrumented database code makes, under their
// shortened names.

typealias g0_2 = ISpan

fun ISpan.u(operation: String, description: String?): ISpan = startChild(operation, description)

fun ISpan.a(status: SpanStatus?) = setStatus(status)

fun ISpan.x() = finish()

fun ISpan.y(value: Any?, key: String) = setData(key, value)
