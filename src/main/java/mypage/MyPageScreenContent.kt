/*
 * Draws my page from the state of a WelvaVoViewModel, which is the one passed in or else one from
 * Hilt, and asks it to refresh the user on entering. A null user hides the per-user rows and the
 * logout button and shows a login button instead. The inbox, tutorial, achievements, support,
 * legend and feedback rows show in both cases. Each MenuRow navigates to its own destination
 * unless it is given its own click action. Logout is a two-step flow: the button sets
 * showLogoutConfirmationDialog in the model, which shows the dialog. Cancel or dismiss write a
 * copy of the state with the flag cleared, and confirm calls logout.
 */
package mypage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import account.model.AchievementProgress
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.licenseplate.achievements
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.navigation.AuthScreenDestination
import app.navigation.MiscDestination
import app.navigation.ProductScreenDestination
import app.navigation.RemindersDestination
import app.navigation.SimpleDestination
import app.device.NavRoutes
import home.showInHomeContainer
import app.navigation.SupportScreenDestination
import app.navigation.TransactionScreenDestination
import app.theme.AppColors
import app.welvavo.WelvaVoMenuAction
import app.welvavo.WelvaVoViewModel
import nl.qualadex.one.R
import screen.state.f_2

/**
 * My page: the signed-in user with the ways to their vehicles, products, name, phone number,
 * reminders, account, inbox and active parking, the getting-started tutorial with its achievements
 * (loaded again on entering), support, the map
 * legend, app feedback and the store page; logout asks first. Signed out, it offers the login.
 */
@Composable
internal fun MyPageScreenContent(navigator: ScreenNavigator, viewModel: WelvaVoViewModel? = null) {
    // A model passed in by the caller takes precedence, and hiltViewModel is only asked for one
    // when the argument is null.
    val model = viewModel ?: hiltViewModel<WelvaVoViewModel>()
    // Every branch below, and the dialog after the column, read this one snapshot of the state.
    val state = model.getState()
    val context = LocalContext.current
    // Keyed on the model, so refreshUser runs when the screen enters composition and runs again
    // only if a different model instance arrives, not on every recomposition.
    LaunchedEffect(model) { model.refreshUser() }

    // Padding is applied after verticalScroll, so the 16dp inset is part of the scrolled content
    // and moves with it.
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.my_page_title), color = AppColors.textPrimary)
        // The spinner is drawn above the content while loading and does not replace it.
        if (state.isLoading) CircularProgressIndicator()
        val user = state.user
        // No user means signed out; the login button leads to the account destination of the
        // support screens.
        if (user == null) {
            Button(onClick = { navigator.navigate(SupportScreenDestination.MY_ACCOUNT) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.my_page_login))
            }
        } else {
            Text("${user.firstName} ${user.lastName}", color = AppColors.textPrimary)
            Text(user.email, color = AppColors.textSecondary)
            MenuRow(R.string.vehicles_title, navigator, SimpleDestination.VEHICLES)
            MenuRow(R.string.products_title, navigator, ProductScreenDestination.PRODUCTS)
            MenuRow(R.string.profile_names_title, navigator, SimpleDestination.PROFILE_NAMES)
            MenuRow(R.string.phone_number_title, navigator, TransactionScreenDestination.PHONE_NUMBER)
            MenuRow(R.string.reminders_title, navigator, RemindersDestination)
            MenuRow(R.string.account_title, navigator, AuthScreenDestination.ACCOUNT)
            // The transactions row exists only while at least one active parking transaction is in
            // the state.
            if (state.activeParkingTransactions.isNotEmpty()) {
                // The transactions are a graph of the home container's, shown there in place of the map.
                MenuRow(R.string.transactions_title, navigator, SimpleDestination.HOME_CONTAINER) {
                    // The home container is first told to show the transactions route. Then
                    // everything above its back stack entry is popped, and with inclusive false
                    // the container itself stays, so the user lands on it with the transactions
                    // shown.
                    navigator.navController.showInHomeContainer(NavRoutes.transactionsRoute)
                    navigator.navController.popBackStack(SimpleDestination.HOME_CONTAINER.route, false)
                }
            }
        }
        // The badge is appended only when it is positive: a count of 3 gives "Inbox (3)", while 0
        // gives the plain title.
        MenuRow(R.string.inbox_title, navigator, MiscDestination.INBOX, badge = state.inboxBadgeCount)
        MenuRow(R.string.tutorial_title, navigator, ProductScreenDestination.TUTORIAL)
        // The getting-started achievements, each with whether it is done.
        state.achievementsResult.achievements?.forEach {
            // Only COMPLETED counts as done and gets the check mark in the secondary colour; every
            // other progress value gets the open circle.
            val done = it.progress == AchievementProgress.COMPLETED
            Text((if (done) "✓ " else "○ ") + it.name, color = if (done) AppColors.textSecondary else AppColors.textPrimary, modifier = Modifier.padding(start = 16.dp, bottom = 8.dp))
        }
        MenuRow(R.string.support_title, navigator, SupportScreenDestination.SUPPORT)
        MenuRow(R.string.map_legend_title, navigator, SimpleDestination.MAP_LEGEND)
        // The feedback and rate buttons build the same action type from the context, differing
        // only in the second argument, 0 or 1.
        TextButton(onClick = WelvaVoMenuAction(context, 0)) { Text(stringResource(R.string.my_page_app_feedback)) }
        TextButton(onClick = WelvaVoMenuAction(context, 1)) { Text(stringResource(R.string.my_page_rate_app)) }
        if (user != null) {
            TextButton(onClick = { model.setShowLogoutConfirmationDialog(true) }) { Text(stringResource(R.string.my_page_logout)) }
        }
    }
    // The dialog sits outside the scrolling column, so it overlays the page instead of scrolling
    // with it.
    if (state.showLogoutConfirmationDialog) {
        AlertDialog(
            onDismissRequest = { model.setState(state.copy(showLogoutConfirmationDialog = false)) },
            confirmButton = { TextButton(onClick = { model.logout() }) { Text(stringResource(R.string.my_page_logout)) } },
            dismissButton = {
                TextButton(onClick = { model.setState(state.copy(showLogoutConfirmationDialog = false)) }) { Text(stringResource(R.string.cancel)) }
            },
            text = { Text(stringResource(R.string.my_page_logout_confirmation)) },
        )
    }
}

/**
 * The default click action navigates to the destination; callers that need more, like the
 * transactions row, pass their own.
 */
@Composable
private fun MenuRow(titleId: Int, navigator: ScreenNavigator, destination: f_2, badge: Int = 0, onClick: () -> Unit = { navigator.navigate(destination) }) {
    // The clickable is applied before the vertical padding, so the 12dp above and below the title
    // is part of the touch area across the full width.
    Text(
        stringResource(titleId) + if (badge > 0) " ($badge)" else "",
        color = AppColors.textPrimary,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
    )
}
