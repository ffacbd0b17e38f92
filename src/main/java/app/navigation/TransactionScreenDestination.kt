/*
 * Groups five argument-free screens under one sealed type. In each object, title equals
 * description, items is empty and restoreState ignores its bundle. HOME and ON_BOARDING both
 * remember a Boolean destination state and pass it after the navigator with a trailing null.
 * FUELING_PRODUCTS and PHONE_NUMBER pass the navigator in different argument positions, and
 * TRANSACTIONS passes no navigator at all.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import auth.PlateNumberScreenTransactionScreen
import connect.ConnectProductHomeScreenContent
import connect.ConnectProductOnBoardingScreenContent
import fueling.FuelingLocationProductsScreenContent
import navargs.NamedArgument
import results.rememberDestinationState
import scope.NavEntryScope
import transactions.TransactionScreenContent

sealed class TransactionScreenDestination : NavGraphEntry {

    object FUELING_PRODUCTS : TransactionScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        /**
         * Shares the "map_filters_fueling_location_" prefix with
         * SupportScreenDestination.FUELING_BRANDS. The two routes differ only in the last word,
         * "products" versus "brands".
         */
        override val title: String = "map_filters_fueling_location_products_screen"

        override val description: String = "map_filters_fueling_location_products_screen"

        @Composable
        override fun NavEntryScope.render() {
            FuelingLocationProductsScreenContent(navigator(), null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object HOME : TransactionScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "connect_product_home_screen"

        override val description: String = "connect_product_home_screen"

        @Composable
        override fun NavEntryScope.render() {
            val navigator = navigator()
            // Boxed java.lang.Boolean is used for the state type, matching the other Boolean
            // destination states in this package.
            val resultNavigator = destination().rememberDestinationState(
                Boolean::class.javaObjectType,
                navController(),
            )
            ConnectProductHomeScreenContent(navigator, resultNavigator, null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object ON_BOARDING : TransactionScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "connect_product_on_boarding_screen"

        override val description: String = "connect_product_on_boarding_screen"

        @Composable
        override fun NavEntryScope.render() {
            val navigator = navigator()
            // Same construction as HOME: only the content composable differs.
            val resultNavigator = destination().rememberDestinationState(
                Boolean::class.javaObjectType,
                navController(),
            )
            ConnectProductOnBoardingScreenContent(navigator, resultNavigator, null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object PHONE_NUMBER : TransactionScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        /**
         * The route string and the composable name differ in wording, and navigation matches on
         * the string, so callers must use "phone_number_screen".
         */
        override val title: String = "phone_number_screen"

        override val description: String = "phone_number_screen"

        @Composable
        override fun NavEntryScope.render() {
            // Null comes first and the navigator second here, unlike
            // FuelingLocationProductsScreenContent above.
            PlateNumberScreenTransactionScreen(null, navigator())
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }

    object TRANSACTIONS : TransactionScreenDestination() {

        override val items: List<NamedArgument> = emptyList()

        override val title: String = "transactions_screen"

        override val description: String = "transactions_screen"

        @Composable
        override fun NavEntryScope.render() {
            // Both parameters are null, so this screen receives no navigator from this entry.
            TransactionScreenContent(null, null)
        }

        override fun restoreState(arguments: Bundle?) {

        }
    }
}
