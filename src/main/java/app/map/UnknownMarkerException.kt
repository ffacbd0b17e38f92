package app.map

/** A selected marker of a kind that the map has no layer for. */
class UnknownMarkerException : IllegalStateException()
