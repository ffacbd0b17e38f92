package app.navigation

import screen.state.ScreenContent
import screen.state.TitledItem
import screen.state.f_2

// Kotlin form of NavDirection.java and NavGraphEntry.java, which the destinations implement.

interface NavDirection : ScreenContent, f_2 {
    /** The route pattern the destination is registered under. */
    val route: String get() = description

    override fun f(): String = route
}

interface NavGraphEntry : NavDirection, ScreenContent, TitledItem
