/*
 * Groups five argument-free screens under one sealed type. Each object has empty items, identical
 * title and description, and a restoreState that does nothing. FEEDBACK is the most involved: it
 * takes its view model from the dependencies() container and remembers a FeedbackSubject result
 * keyed on ParkingFilters. MY_ACCOUNT remembers a Boolean destination state, and the other three
 * pass only the navigator along with null.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.feedback.FeedbackViewModel
import app.feedback2.FeedbackSubject
import auth.TutorialScreenContent
import connect.ConnectProductMyAccountScreenContent
import mapfilters.MapFiltersScreenContent
import navargs.NamedArgument
import products.ProductsScreenContent
import results.rememberDestinationState
import results.rememberResultState
import review.FeedbackScreen
import scope.NavEntryScope

sealed class ProductScreenDestination : NavGraphEntry {

    object FEEDBACK : ProductScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "feedback_screen"

        override val description: String = "feedback_screen"

        @Composable
        override fun NavEntryScope.render() {
            // The view model is looked up by KClass in this container, not through hiltViewModel
            // as in AuthScreenDestination.SAVED_LOCATIONS.
            val dependencies = dependencies()
            val navigator = navigator()
            // The result is keyed on ParkingFilters::class.java and typed as FeedbackSubject, so
            // only values sent under that key and type arrive in state.
            val state = backStackEntry().rememberResultState(
                ParkingFilters::class.java,
                FeedbackSubject::class.java,
            )
            FeedbackScreen(
                navigator = navigator,
                state = state,
                viewModel = dependencies.get(FeedbackViewModel::class),
            )
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object MY_ACCOUNT : ProductScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        /**
         * The route text is what navigation matches, so renaming the object leaves this route
         * unchanged. It is distinct from SupportScreenDestination.MY_ACCOUNT's
         * "authentication_my_mkb_screen".
         */
        override val title: String = "connect_product_my_mkb_screen"

        override val description: String = "connect_product_my_mkb_screen"

        @Composable
        override fun NavEntryScope.render() {
            val navigator = navigator()
            val resultNavigator = destination().rememberDestinationState(
                Boolean::class.javaObjectType,
                navController(),
            )
            // Navigator comes first and the destination state second, the same order used by
            // TransactionScreenDestination.HOME and ON_BOARDING.
            ConnectProductMyAccountScreenContent(navigator, resultNavigator, null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object MAP_FILTERS : ProductScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        /**
         * Distinct from AuthScreenDestination.MAP_FILTERS, whose route carries the
         * "carwash_location_products" suffix.
         */
        override val title: String = "map_filters_screen"

        override val description: String = "map_filters_screen"

        @Composable
        override fun NavEntryScope.render() {
            MapFiltersScreenContent(navigator(), null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object PRODUCTS : ProductScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "products_screen"

        override val description: String = "products_screen"

        @Composable
        override fun NavEntryScope.render() {
            // This content takes null first and the navigator second, the reverse of
            // MapFiltersScreenContent above.
            ProductsScreenContent(null, navigator())
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object TUTORIAL : ProductScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "tutorial_screen"

        override val description: String = "tutorial_screen"

        @Composable
        override fun NavEntryScope.render() {
            // Same null-then-navigator order as ProductsScreenContent.
            TutorialScreenContent(null, navigator())
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }
}
