/*
 * Five argument-free destinations, each constant overriding render to draw its screen in a
 * NavEntryScope. The two registration-confirmation entries first obtain a result handler for a
 * Boolean, so that screen can answer the destination that opened it. The other entries pass the
 * scope's navigator. For every entry, the route, description and title are the same string.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.SettingsScreen
import inbox.InboxScreenContent
import mypage.MyPageScreenContent
import navargs.NamedArgument
import registration.RegistrationConfirmationScreenContent
import results.rememberDestinationState
import scope.NavEntryScope

/** Argument-free destinations of the my-page and on-boarding graphs; an enum like SimpleDestination. */
enum class MiscDestination(override val title: String) : NavGraphEntry {
    MY_PAGE("my_m_k_b_screen") {
        @Composable
        override fun NavEntryScope.render() {
            MyPageScreenContent(navigator(), null)
        }
    },
    INBOX("inbox_screen") {
        @Composable
        override fun NavEntryScope.render() {
            InboxScreenContent(navigator(), null)
        }
    },
    REGISTRATION_CONFIRMATION_MY_PAGE("registration_confirmation_my_mkb_screen") {
        @Composable
        override fun NavEntryScope.render() {
            // Boolean::class.javaObjectType gives the boxed class java.lang.Boolean rather than
            // primitive boolean, because a result is passed as an object.
            val resultNavigator = destination().rememberDestinationState(Boolean::class.javaObjectType, navController())
            RegistrationConfirmationScreenContent(resultNavigator, null)
        }
    },
    REGISTRATION_CONFIRMATION_ON_BOARDING("registration_confirmation_on_boarding_screen") {
        @Composable
        override fun NavEntryScope.render() {
            // Built the same way as the my-page confirmation; only the constant and its route
            // differ.
            val resultNavigator = destination().rememberDestinationState(Boolean::class.javaObjectType, navController())
            RegistrationConfirmationScreenContent(resultNavigator, null)
        }
    },
    SETTINGS("settings_screen") {
        @Composable
        override fun NavEntryScope.render() {
            SettingsScreen(navigator = navigator())
        }
    };

    /**
     * NavDirection.route defaults to description, so each route is just the title, with no
     * argument placeholders to fill.
     */
    override val description: String get() = title

    override val items: List<NamedArgument> get() = emptyList()

    /**
     * Empty, because these routes carry no arguments to read back.
     */
    override fun restoreState(arguments: Bundle?) {
    }
}
