package input

import layout.Axis

/** A drag in progress: its settings, its offset (x and y packed as float bits) and direction. */
interface DragState {
    fun config(): DragConfig

    fun offset(): Long

    fun isReversed(): Boolean
}

/** The settings of a drag. */
interface DragConfig {
    val orientation: Axis
}
