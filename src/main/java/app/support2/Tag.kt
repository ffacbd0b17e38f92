package app.support2

/** A log tag: the simple name of the class that logs. */
@JvmInline
value class Tag(val name: String)
