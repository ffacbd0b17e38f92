package T9

/** kotlinx.coroutines' channel overflow policy under its shortened name. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
