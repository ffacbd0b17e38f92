/*
 * Hosts the app's main Compose navigation in a Dutch-localized context, and routes incoming
 * intents either to the push library's own notification UI or to an in-app destination. onCreate
 * registers the activity and a lifecycle listener with Notificare, and onDestroy removes both, so
 * the two must stay paired. Intents from launch and from onNewIntent both go through handleIntent,
 * which falls through to handleNavigateToPage. A requested page waits in pendingPage until the
 * composable content has reported its nav controller. Each resume starts separate IO coroutines on
 * the view model's scope to refresh the session and sync data.
 */
package nl.qualadex.one.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.lokalise.sdk.LokaliseContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.withDutchLocale
import app.device.InjectedActivity
import app.device.MainNotificationListener
import app.device.MainViewModel
import main.remoteNotificationsSetup
import navigation.Destination
import re.notifica.Notificare
import re.notifica.models.NotificareApplication
import re.notifica.push.ktx.push
import re.notifica.push.ui.ktx.selraTo
import storage.clearAuthCredentials

class MainActivity : InjectedActivity(), Notificare.Listener {

    internal val viewModel: MainViewModel by viewModels()
    private val lifecycleListener = MainNotificationListener(this)
    /**
     * Holds the page name from the "navigate_to_page" extra until navController exists, and is
     * cleared as soon as it is acted on.
     */
    private var pendingPage: String? = null
    /**
     * Stays null until the composable content reports its controller through
     * onNavControllerCreated; until then handleNavigateToPage leaves a page pending.
     */
    private var navController: NavHostController? = null

    /** The controller of the nav host that the content builds (set before anything navigates). */
    internal var navHostController: NavHostController
        get() = checkNotNull(navController) { "The nav host is not built yet" }
        set(value) {
            navController = value
        }

    /**
     * Function-style accessor that returns the same delegated instance as the viewModel property.
     */
    internal fun viewModel(): MainViewModel = viewModel

    /**
     * attachBaseContext runs before onCreate, so every resource lookup in this activity already
     * goes through the Dutch locale and the Lokalise wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase.withDutchLocale()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation after a configuration change, so stored
        // credentials are cleared each time.
        clearAuthCredentials(viewModel.authenticationRepository.credentialStore.storage)

        // Registering makes onReady get called; without the matching removal in onDestroy the
        // activity would stay registered.
        Notificare.addListener(this)
        Notificare.selraTo().addLifecycleListener(lifecycleListener)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The content is not set yet here, so navController is still null and a page request from
        // the launching intent is only stored in pendingPage.
        intent?.let(::handleIntent)

        setContent {
            LicensePlateRegistrationApp(
                onNavControllerCreated = { controller -> navController = controller },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters both listeners added in onCreate, so callbacks stop reaching a destroyed
        // activity.
        Notificare.removeListener(this)
        Notificare.selraTo().removeLifecycleListener(lifecycleListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        val sessionViewModel = viewModel
        // Launched on viewModelScope and not lifecycleScope, so the work survives configuration
        // changes; each resume starts a new run, even while an earlier run is still going.
        sessionViewModel.viewModelScope.launch(Dispatchers.IO) {
            sessionViewModel.refreshSession()
        }

        val syncViewModel = viewModel
        // The four syncs are separate coroutines on the IO dispatcher, with no order between them.
        syncViewModel.viewModelScope.launch(Dispatchers.IO) {
            syncViewModel.syncVehicles()
        }
        syncViewModel.viewModelScope.launch(Dispatchers.IO) {
            syncViewModel.syncFuelingCards()
        }
        syncViewModel.viewModelScope.launch(Dispatchers.IO) {
            syncViewModel.syncParkingTransactions()
        }
        syncViewModel.viewModelScope.launch(Dispatchers.IO) {
            syncViewModel.syncNotifications()
        }
    }

    /**
     * Checks run in a fixed order: trampoline intents, then notification-opened, then
     * action-opened; only an intent matching none of them reaches page navigation.
     */
    private fun handleIntent(intent: Intent) {
        val push = Notificare.push()
        if (push.handleTrampolineIntent(intent)) {
            return
        }

        val notificationResult = push.parseNotificationOpenedIntent(intent)
        if (notificationResult != null) {
            Notificare.selraTo().presentNotification(this, notificationResult.notification)
            return
        }

        val actionResult = push.parseNotificationActionOpenedIntent(intent)
        if (actionResult != null) {
            Notificare.selraTo().presentAction(
                this,
                actionResult.notification,
                actionResult.action,
            )
            return
        }

        handleNavigateToPage(intent)
    }

    /**
     * Handle navigation to a specific page from notification extras
     */
    internal fun handleNavigateToPage(intent: Intent?) {
        // Example: a first intent with "parking" sets pendingPage to "parking" and deepLinkHandled
        // to true, so a later intent with the same extra is ignored; the flag lives in the view
        // model and survives recreation.
        val destination = intent?.getStringExtra("navigate_to_page")
        if (destination != null && !viewModel.deepLinkHandled) {
            pendingPage = destination
            viewModel.deepLinkHandled = true
        }
        
        // If we have a pending page and navController is ready, navigate (once)
        val page = pendingPage
        val controller = navController
        // The page is cleared before it is dispatched, so it is acted on once; any value other
        // than "parking" is dropped without navigating.
        if (page != null && controller != null) {
            pendingPage = null
            when (page) {
                "parking" -> viewModel.setDestination(Destination.Parking)
            }
        }
    }

    override fun onReady(application: NotificareApplication) {
        // On Android 13 or later the setup always runs; below that, it runs only if the push
        // library reports that remote notifications are enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Notificare.push().hasRemoteNotificationsEnabled) {
            // lifecycleScope cancels the setup if the activity is destroyed first.
            lifecycleScope.launch {
                remoteNotificationsSetup(this@MainActivity)
            }
        }
    }
}
