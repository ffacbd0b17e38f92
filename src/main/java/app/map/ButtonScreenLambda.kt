package app.map

import account.model.User

/** The parking state as the signed-in [user] changes (kind 0, the one that is started): the vehicles it offers. */
class ButtonScreenLambda(private val user: User?, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any) -> Any {
    override fun invoke(state: Any): Any = (state as ParkingZoneState).copy(vehicles = user?.vehicles)
}
