package app.destinations.nav

import androidx.navigation.NavController
import screen.state.f_2

/** Navigates the app's nav host between destinations and graphs. */
open class ScreenNavigator(val navController: NavController) {
    fun navigate(direction: f_2) {
        navController.navigate(direction.f())
    }

    open fun navigateUp(): Boolean = navController.navigateUp()

    fun popBackStack(): Boolean = navController.popBackStack()
}
