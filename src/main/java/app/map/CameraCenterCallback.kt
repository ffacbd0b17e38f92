package app.map

/** Told of each new centre of the map's camera. */
fun interface CameraCenterCallback<T> {
    fun onCameraCenter(point: T)
}
