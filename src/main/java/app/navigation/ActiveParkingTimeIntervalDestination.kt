/*
 * Declares a navigation destination whose route carries one integer argument named
 * "checkedTimeInterval". render remembers destination state typed as a boxed Int and hands it to
 * ViewModelScreen. restoreState reads the same key back from a Bundle to build TimeIntervalArgs.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.dispatch2.AppActionLambda
import app.support2.ItemList
import app.support2.ViewModelScreen
import navargs.NamedArgument
import parking.action.TimeIntervalArgs
import results.rememberDestinationState
import scope.NavEntryScope

object ActiveParkingTimeIntervalDestination : NavDirection {

    private const val ROUTE = "active_parking_action_time_interval_screen_screen"

    override val items: List<NamedArgument>
        get() = ItemList.wrap(NamedArgument.of("checkedTimeInterval", AppActionLambda(4)))

    override val title: String = ROUTE

    /**
     * The placeholder name in braces must match the key that restoreState reads, or the lookup
     * finds nothing and throws.
     */
    override val description: String = "$ROUTE/{checkedTimeInterval}"

    @Composable
    override fun NavEntryScope.render() {
        val argsState = destination().rememberDestinationState(
            Int::class.javaObjectType,
            navController(),
        )
        ViewModelScreen(argsState)
    }

    override fun restoreState(arguments: Bundle?): TimeIntervalArgs {
        // A null bundle, a missing key and a non-Int value all end at the throw, because the safe
        // cast turns each of them into null.
        val checkedTimeIntervalValue = arguments?.get("checkedTimeInterval") as? Int
            ?: throw RuntimeException("'checkedTimeInterval' argument is mandatory, but was not present!")
        return TimeIntervalArgs(
            checkedTimeInterval = checkedTimeIntervalValue,
        )
    }
}
