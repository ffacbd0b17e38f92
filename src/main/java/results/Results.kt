package results

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.NavDirection

/**
 * The navigator with which this destination hands a [type] result back, keyed by the destination's
 * own type: an enum entry's enum, a sealed destination's class (the class its recipients name).
 */
@Composable
fun NavDirection.rememberDestinationState(type: Class<*>, navController: NavController): d8.f_2 {
    val origin = javaClass.let { if (NavDirection::class.java.isAssignableFrom(it.superclass)) it.superclass else it }
    return remember(navController, origin, type) { d8.f_2(navController, origin, type) }
}

/** The recipient of the [type] result that a destination of class [sender] hands back here. */
@Composable
fun NavBackStackEntry.rememberResultState(sender: Class<*>, type: Class<*>): d8.h_2 {
    return remember(this, sender, type) { d8.h_2(this, sender, type) }
}
