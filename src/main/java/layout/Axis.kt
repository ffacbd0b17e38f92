package layout

/** The axis a drag or scroll runs along. */
typealias Axis = androidx.compose.foundation.gestures.Orientation
