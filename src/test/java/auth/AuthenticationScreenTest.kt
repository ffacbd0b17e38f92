package auth

import app.api.waitOnMainLooper
import analytics.AnalyticsEventManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.datastore.model.BiometricLoginPreferences
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.Accounts
import app.api.StubBackend
import app.auth.BiometricAuthManager
import app.auth2.AuthViewModel
import app.charging3.SubscriptionRepository
import app.coroutine.ParkingRepository
import app.crypto.CryptographyManager
import app.dispatch2.ZalriVanDao
import app.io.ops.SubscriptionApi
import app.login.LoginViewModel
import app.navigation.NavResultRecipient
import app.registration.RegistrationViewModel
import app.settings.BiometricPrefsSerializer
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.data.local_database.LocalDatabase
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parking.transaction.ParkingTransactionApi
import java.io.File

/** The login form, filled and submitted, logs in against the stub server and ends the screen. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<FragmentActivity>()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun theFilledLoginFormLogsIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val accounts = Accounts()
        val email = "form${System.nanoTime()}@example.nl"
        runBlocking { accounts.auth.register(email, "Geheim12!") }
        val client = StubBackend.client(null)
        val biometrics = BiometricAuthManager(context, CryptographyManager(), DataStoreFactory.create(BiometricPrefsSerializer.INSTANCE as Serializer<BiometricLoginPreferences>) { File(folder.root, "biometric.json") })
        val database = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).allowMainThreadQueries().build()
        val subscriptions = SubscriptionRepository(context, SubscriptionApi(context, client, client), ZalriVanDao(database), accounts.prefs)
        val login = LoginViewModel(accounts.auth, accounts.users, ParkingRepository(ParkingTransactionApi(client)), AnalyticsEventManager(), biometrics, subscriptions)
        val model = AuthViewModel(RegistrationViewModel(accounts.auth, accounts.users, AnalyticsEventManager()), login, AnalyticsEventManager())
        var loggedIn = false
        compose.setContent {
            NavHost(rememberNavController(), "authentication") {
                composable("authentication") { entry ->
                    val results = NavResultRecipient(entry, "results")
                    AuthenticationScreen(model, results, results, {}, { loggedIn = true }, { {} }, {})
                }
            }
        }

        compose.onNodeWithText("string_7f13015e").performTextInput(email)
        compose.onNodeWithText("string_7f130165").performTextInput("Geheim12!")
        compose.onNodeWithText("string_7f13005d").performScrollTo().performClick()
        waitOnMainLooper { loggedIn }
        assertNotNull(accounts.prefs.getAccessToken())
    }
}
