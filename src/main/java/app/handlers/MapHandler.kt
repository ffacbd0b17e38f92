package app.handlers

/** A handle that DisposeRunnable lets go of (its dispose); the tree hands none in. */
fun interface MapHandler {
    fun dispose()
}
