package T9

/** kotlinx.coroutines' channel overflow policy under its shortened name. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow

/** kotlinx.coroutines' exception for a send to a closed channel under its shortened name. */
typealias p_2 = kotlinx.coroutines.channels.ClosedSendChannelException
