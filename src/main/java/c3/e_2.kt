package c3

import screen.state.f_2

/** A bag of shortened helpers; each member says what it is. */
object e_2 {
    /** The direction to a destination given by its full [route] (its arguments filled in). */
    @JvmStatic
    fun d(route: String): f_2 = object : f_2 {
        override fun f() = route
    }
}
