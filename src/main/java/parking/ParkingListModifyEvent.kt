package parking

/** An event that changes the user's parking: the main view model reacts to each. */
sealed interface ParkingListModifyEvent

/** The session ended: the user is logged out and their parking state cleared. */
data object LogoutEvent : ParkingListModifyEvent
