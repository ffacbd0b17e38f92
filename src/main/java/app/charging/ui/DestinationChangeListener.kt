/*
 * Each time navigation changes destination, tells the callback whether the current destination has
 * the route that caseIndex selects.
 */
package app.charging.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangeListener(private val navController: NavController, private val callback: (Boolean) -> Unit, private val caseIndex: Int) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(navController: NavController, navDestination: NavDestination, bundle: Bundle?) {
        // The arguments passed in are ignored and the route is read from the controller given at
        // construction; any index other than 0 or 1 checks the third route.
        when (this.caseIndex) {
            0 -> this.callback.invoke(this.navController.currentDestination?.route == "saved_locations_screen")
            1 -> this.callback.invoke(this.navController.currentDestination?.route == "transactions_screen")
            else -> this.callback.invoke(this.navController.currentDestination?.route == "my_m_k_b_screen")
        }
    }
}
