/*
 * Groups five argument-free support and account screens under one sealed type. Every object keeps
 * title equal to description, has no items, and leaves restoreState empty. MY_ACCOUNT and
 * ON_BOARDING follow one pattern: a Boolean destination state, the navigator, and String and
 * Boolean result states passed to the content with a leading null. They differ only in their
 * result keys. MY_ACCOUNT uses its own MyAccount result classes, while ON_BOARDING shares
 * TextResultDestination and ConfirmResultDestination with AuthScreenDestination.HOME.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import auth.AuthenticationMyAccountScreenContent
import auth.AuthenticationOnBoardingScreenContent
import com.bumptech.glide.c_2
import app.mapfilters.g
import navargs.NamedArgument
import results.rememberDestinationState
import results.rememberResultState
import scope.NavEntryScope
import support.OnboardingContainerScreenContent
import support.SupportScreenContent

sealed class SupportScreenDestination : NavGraphEntry {

    object SUPPORT : SupportScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "support_screen"

        override val description: String = "support_screen"

        @Composable
        override fun NavEntryScope.render() {
            SupportScreenContent(navigator(), null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object FUELING_BRANDS : SupportScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        /**
         * The route carries a "map_filters_" prefix even though the object sits under
         * SupportScreenDestination, since only the string is matched.
         */
        override val title: String = "map_filters_fueling_location_brands_screen"

        override val description: String = "map_filters_fueling_location_brands_screen"

        @Composable
        override fun NavEntryScope.render() {
            c_2.g(navigator(), null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object MY_ACCOUNT : SupportScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "authentication_my_mkb_screen"

        override val description: String = "authentication_my_mkb_screen"

        @Composable
        override fun NavEntryScope.render() {
            // The destination state is created first, then the navigator and both result states,
            // and all four are passed in one call below.
            val resultNavigator = destination().rememberDestinationState(
                Boolean::class.javaObjectType,
                navController(),
            )
            val navigator = navigator()
            // These keys are specific to this screen, so results sent to the shared
            // TextResultDestination or ConfirmResultDestination keys do not arrive here.
            val textResult = backStackEntry().rememberResultState(
                MyAccountTextResultDestination::class.java,
                String::class.java,
            )
            val confirmResult = backStackEntry().rememberResultState(
                MyAccountConfirmResultDestination::class.java,
                Boolean::class.javaObjectType,
            )
            AuthenticationMyAccountScreenContent(null, resultNavigator, navigator, textResult, confirmResult)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object ON_BOARDING : SupportScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "authentication_on_boarding_screen"

        override val description: String = "authentication_on_boarding_screen"

        @Composable
        override fun NavEntryScope.render() {
            val resultNavigator = destination().rememberDestinationState(
                Boolean::class.javaObjectType,
                navController(),
            )
            val navigator = navigator()
            // These are the same keys AuthScreenDestination.HOME listens on, so a result sent
            // under them can be read by either screen's state.
            val textResult = backStackEntry().rememberResultState(
                TextResultDestination::class.java,
                String::class.java,
            )
            val confirmResult = backStackEntry().rememberResultState(
                ConfirmResultDestination::class.java,
                Boolean::class.javaObjectType,
            )
            AuthenticationOnBoardingScreenContent(null, resultNavigator, navigator, textResult, confirmResult)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    /**
     * Separate route from ON_BOARDING. This one passes only the navigator and null, with no result
     * or destination state.
     */
    object ONBOARDING_CONTAINER : SupportScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "onboarding_container_screen"

        override val description: String = "onboarding_container_screen"

        @Composable
        override fun NavEntryScope.render() {
            OnboardingContainerScreenContent(navigator(), null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }
}
