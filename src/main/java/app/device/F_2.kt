package app.device

/** The app's navigation graphs ([NavRoutes]) under their shortened name, in their declared order. */
object F_2 {
    /** The home graph. */
    val b: NavGraph get() = NavRoutes.homeRoute
}
