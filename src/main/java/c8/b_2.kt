package c8

import androidx.navigation.NavHostController
import app.destinations.nav.ScreenNavigator
import screen.state.DescribedItem

/**
 * The app's navigator (ScreenNavigator) under its shortened name, over the NavHostController that
 * the nav host uses: a destination's description is its full route.
 */
class b_2(navHostController: NavHostController) : ScreenNavigator(navHostController) {
    /** Navigates to the destination's route. */
    fun a(direction: DescribedItem) = navController.navigate(direction.description)

    /** Navigates up; false when there was nowhere to go. */
    fun b(): Boolean = navigateUp()
}
