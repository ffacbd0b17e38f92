package app.destinations

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import screen.state.f_2

/**
 * Navigates the app's nav host between destinations and graphs: the navigator that destinations and
 * the lowered steps are handed (ScreenNavigator and the lowered packages' ActivityContext name it).
 */
open class ActivityContext(val navController: NavController) {
    /** The nav controller, as the lowered steps reach it (their dismiss is its popBackStack). */
    @JvmField val controller: NavController = navController

    fun navigate(direction: f_2) {
        navController.navigate(direction.f())
    }

    open fun navigateUp(): Boolean = navController.navigateUp()

    fun popBackStack(): Boolean = navController.popBackStack()

    /** Back to the previous destination, as the menus' and screens' back actions go. */
    fun goBack(): Boolean = navigateUp()

    /** Pops the back stack as [options] say (their popUpTo destination and whether it goes too). */
    fun dispatch(options: (NavOptionsBuilder) -> Any?): Boolean {
        val built = navOptions { options(this) }
        val route = built.popUpToRoute ?: return popBackStack()
        return navController.popBackStack(route, built.isPopUpToInclusive())
    }

    /** [dispatch], as the menus' default step calls it. */
    fun perform(options: (NavOptionsBuilder) -> Any?): Boolean = dispatch(options)
}
