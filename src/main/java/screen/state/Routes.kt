package screen.state

import android.os.Bundle
import androidx.compose.runtime.Composable
import navargs.NamedArgument
import scope.NavEntryScope

// The destination interfaces as the Kotlin destinations implement them (properties and a
// composable render); ScreenContent.java, DescribedItem.java and TitledItem.java are their
// compiled form.

/** A navigation graph: d() is its route. */
interface c_2 {
    fun d(): String
}

/** Anything that can be navigated to or started at (a destination or a graph): f() is its route. */
interface f_2 {
    fun f(): String
}

interface TitledItem {
    val title: String
}

interface DescribedItem {
    val description: String
    val title: String
}

/** A destination: title is its base route, description the route with its argument placeholders. */
interface ScreenContent : DescribedItem {
    @Composable
    fun NavEntryScope.render()

    val items: List<NamedArgument>

    fun restoreState(arguments: Bundle?): Any?
}
