/*
 * Groups five argument-free screens under one sealed type. In every object, items is empty, title
 * and description hold the same route string, and restoreState ignores its bundle. Each render
 * pulls the navigator, and in some cases remembered destination or result state, from
 * NavEntryScope. It then hands these to a screen composable, passing null for one parameter. HOME
 * and ONBOARDING both listen for a Boolean result keyed on ConfirmResultDestination. HOME also
 * takes a String result keyed on TextResultDestination, and ONBOARDING a Boolean one keyed on
 * AuthScreenDestination itself.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import auth.AuthenticationHomeScreenContent
import auth.OnboardingAuthenticationScreenContent
import carwash.CarwashLocationProductsScreenContent
import com.bumptech.glide.d_2
import locations.LocationDetailsViewModel
import navargs.NamedArgument
import results.rememberDestinationState
import results.rememberResultState
import home.LocalSavedLocationOpener
import savedlocations.SavedLocationsScreen
import scope.NavEntryScope

/**
 * Being sealed, the subclasses can only be declared in this package and module, so a when over
 * AuthScreenDestination can be checked for exhaustiveness against these five objects.
 */
sealed class AuthScreenDestination : NavGraphEntry {

    object ACCOUNT : AuthScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "account_screen"

        override val description: String = "account_screen"

        @Composable
        override fun NavEntryScope.render() {
            d_2.a(null, navigator())
        }

        /**
         * Returns Unit because there are no route arguments to rebuild, so the bundle is never
         * read.
         */
        override fun restoreState(arguments: Bundle?) {

        }
    }

    /**
     * This object's route differs from ProductScreenDestination.MAP_FILTERS
     * ("map_filters_screen"), so the two share a simple name but not a route, and this one renders
     * the carwash products content.
     */
    object MAP_FILTERS : AuthScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "map_filters_carwash_location_products_screen"

        override val description: String = "map_filters_carwash_location_products_screen"

        @Composable
        override fun NavEntryScope.render() {
            CarwashLocationProductsScreenContent(navigator(), null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object HOME : AuthScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "authentication_home_screen"

        override val description: String = "authentication_home_screen"

        @Composable
        override fun NavEntryScope.render() {
            // Boxed java.lang.Boolean is used as the state type rather than the primitive boolean
            // class.
            val resultNavigator = destination().rememberDestinationState(
                Boolean::class.javaObjectType,
                navController(),
            )
            val navigator = navigator()
            // The two result states are keyed by different sender classes and value types, so a
            // String from TextResultDestination and a Boolean from ConfirmResultDestination reach
            // this screen separately.
            val textResult = backStackEntry().rememberResultState(
                TextResultDestination::class.java,
                String::class.java,
            )
            val confirmResult = backStackEntry().rememberResultState(
                ConfirmResultDestination::class.java,
                Boolean::class.javaObjectType,
            )
            AuthenticationHomeScreenContent(null, resultNavigator, navigator, textResult, confirmResult)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object ONBOARDING : AuthScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "onboarding_authentication_screen"

        override val description: String = "onboarding_authentication_screen"

        @Composable
        override fun NavEntryScope.render() {
            val navigator = navigator()
            // The key here is the sealed parent class AuthScreenDestination, not one of its
            // objects, so a result must be sent under that same class to be picked up.
            val authResult = backStackEntry().rememberResultState(
                AuthScreenDestination::class.java,
                Boolean::class.javaObjectType,
            )
            val confirmResult = backStackEntry().rememberResultState(
                ConfirmResultDestination::class.java,
                Boolean::class.javaObjectType,
            )
            // Argument order differs from HOME: navigator first, then null, then the two result
            // states.
            OnboardingAuthenticationScreenContent(navigator, null, authResult, confirmResult)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object SAVED_LOCATIONS : AuthScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "saved_locations_screen"

        override val description: String = "saved_locations_screen"

        @Composable
        override fun NavEntryScope.render() {
            // The composition root builds the view model (the main nav host hands its destinations
            // only MainViewModel).
            SavedLocationsScreen(
                null,
                viewModel = hiltViewModel<LocationDetailsViewModel>(),
                onOpen = LocalSavedLocationOpener.current,
            )
        }

        /**
         * onOpen reads the current value of LocalSavedLocationOpener at this point in the
         * composition, so the screen depends on whatever an ancestor provides there.
         */
        override fun restoreState(arguments: Bundle?) {

        }
    }
}
