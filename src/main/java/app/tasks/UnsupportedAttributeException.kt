package app.tasks

/** A product attribute of a type the map filters have no setting for. */
class UnsupportedAttributeException : Exception()
