package app.deeplink

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

typealias Destination = navigation.Destination

/** Tells who listens that a destination the app was sent to has been opened. */
class DeeplinkRepository {
    private val opened = MutableSharedFlow<Destination>(extraBufferCapacity = 1)

    val destinations: SharedFlow<Destination> get() = opened

    fun destinationOpened(destination: Destination) {
        opened.tryEmit(destination)
    }
}
