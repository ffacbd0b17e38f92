package results

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.NavDirection
import app.navigation.NavResultRecipient
import app.navigation.ResultNavigator
import app.navigation.resultKey

/** The navigator with which this destination hands a [type] result back. */
@Composable
fun NavDirection.rememberDestinationState(type: Class<*>, navController: NavController): ResultNavigator {
    val key = resultKey(javaClass, type)
    return remember(navController, key) { ResultNavigator(navController, key) }
}

/** The recipient of the [type] result that a destination of class [sender] hands back here. */
@Composable
fun NavBackStackEntry.rememberResultState(sender: Class<*>, type: Class<*>): NavResultRecipient {
    val key = resultKey(sender, type)
    return remember(this, key) { NavResultRecipient(this, key) }
}
