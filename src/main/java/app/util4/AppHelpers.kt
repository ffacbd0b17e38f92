package app.util4

/** The base that the geo point and its shared instance extend; they use none of its members. */
open class AppHelpers
