package navigation

/** A place outside the nav graphs that the app can be sent to (from a push message or a link). */
sealed interface Destination {
    /** The parking part of the map. */
    data object Parking : Destination
}

/** No pending destination: the app stays where it is. */
data object DefaultDestination : Destination
