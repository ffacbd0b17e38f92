package scope

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.destinations.nav.ScreenNavigator
import app.navigation.NavDirection
import kotlin.reflect.KClass

/** Objects the nav host hands to its destinations, looked up by class. */
class NavDependencies {
    /** The objects by their class (a KClass or a Class). */
    @JvmField
    val b = LinkedHashMap<Any, Any>()

    fun add(value: Any) {
        b[value::class] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: KClass<T>): T =
        (b[type] ?: b[type.java] ?: b.values.firstOrNull { type.isInstance(it) }
            ?: throw IllegalStateException("${type.simpleName} was not handed to the destination")) as T
}

/** What a destination renders with: its navigator, its spec, the controller and its back stack entry. */
class NavEntryScope(
    private val destination: NavDirection,
    private val backStackEntry: NavBackStackEntry,
    private val navController: NavHostController,
    private val navigator: ScreenNavigator,
    private val dependencies: NavDependencies,
) {
    fun destination(): NavDirection = destination

    fun backStackEntry(): NavBackStackEntry = backStackEntry

    fun navController(): NavHostController = navController

    fun navigator(): ScreenNavigator = navigator

    fun dependencies(): NavDependencies = dependencies
}
