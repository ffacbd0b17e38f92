package c8

import androidx.navigation.NavHostController
import screen.state.DescribedItem

/**
 * The app's navigator over the NavHostController that the nav host uses: a destination's
 * description is its full route.
 */
class b_2(private val navController: NavHostController) {
    /** Navigates to the destination's route. */
    fun a(direction: DescribedItem) = navController.navigate(direction.description)

    /** Navigates up; false when there was nowhere to go. */
    fun b(): Boolean = navController.navigateUp()
}
