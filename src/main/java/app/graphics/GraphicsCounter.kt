package app.graphics

/**
 * The recorder's drawing counters, under the names its callers use (the skeletonizer and the colour
 * sampler reach them as CommonUtils): views drawn into the logging canvas, the commands they
 * recorded and the nanoseconds it took; drawables sampled and the nanoseconds that took.
 */
object GraphicsCounter {
    @JvmField
    var pageIndex = 0

    @JvmField
    var flags = 0

    @JvmField
    var scaleFactor = 0f

    @JvmField
    var retryCount = 0

    @JvmField
    var maxSizeBytes = 0L
}
