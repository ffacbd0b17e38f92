package app.core

/** kotlin.Unit under the name its callers return. */
typealias VoidResult = Unit
