/*
 * A navigation graph of a route, a start route, destinations and nested graphs; d and f both
 * return the route.
 */
package app.device

import app.navigation.NavDirection
import screen.state.c_2
import screen.state.f_2

data class NavGraph(
    val route: String,
    val startRoute: f_2,
    val destinations: List<NavDirection>,
    val nestedNavGraphs: List<NavGraph>

) : c_2, f_2 {
    /**
     * Built once; associateBy keeps the last destination for a duplicate route.
     */
    val destinationsByRoute: Map<String, NavDirection> = destinations.associateBy { it.route }

    override fun d(): String = route

    override fun f(): String = route
}
