/*
 * Five argument-free destinations of the home and my-page graphs, each constant's render drawing
 * its screen from a NavEntryScope. Most of them pass the scope's navigator. The map legend is
 * given nothing. The home registration confirmation obtains a Boolean result handler, so its
 * screen can answer its opener.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import home.HomeContainerScreenContent
import navargs.NamedArgument
import nl.qualadex.one.presentation.welvavo.legend.MapLegendScreen
import profile.ProfileNamesScreenContent
import registration.RegistrationConfirmationScreenContent
import results.rememberDestinationState
import scope.NavEntryScope
import vehicles.VehiclesScreenContent

/**
 * Argument-free destinations of the home and my-page graphs; an enum, so the graphs read each as a
 * constant. The route doubles as title and description.
 */
enum class SimpleDestination(override val title: String) : NavGraphEntry {
    VEHICLES("vehicles_screen") {
        @Composable
        override fun NavEntryScope.render() {
            VehiclesScreenContent(navigator(), null)
        }
    },
    MAP_LEGEND("map_legend_screen") {
        @Composable
        override fun NavEntryScope.render() {
            // This is the only entry here drawn without a navigator or a result handler.
            MapLegendScreen()
        }
    },
    PROFILE_NAMES("profile_names_screen") {
        @Composable
        override fun NavEntryScope.render() {
            ProfileNamesScreenContent(navigator(), null)
        }
    },
    HOME_CONTAINER("home_container_screen") {
        @Composable
        override fun NavEntryScope.render() {
            HomeContainerScreenContent(navigator(), null)
        }
    },
    REGISTRATION_CONFIRMATION_HOME("registration_confirmation_home_screen") {
        @Composable
        override fun NavEntryScope.render() {
            // javaObjectType names the boxed java.lang.Boolean as the result's type.
            val resultNavigator = destination().rememberDestinationState(Boolean::class.javaObjectType, navController())
            RegistrationConfirmationScreenContent(resultNavigator, null)
        }
    };

    /**
     * The route equals the title, so a route such as vehicles_screen has no placeholders.
     */
    override val description: String get() = title

    override val items: List<NamedArgument> get() = emptyList()

    /**
     * Empty, because there are no arguments to restore.
     */
    override fun restoreState(arguments: Bundle?) {
    }
}
