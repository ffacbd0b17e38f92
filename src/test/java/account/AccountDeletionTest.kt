package account

import analytics.AnalyticsEventManager
import app.api.SignedInUser
import app.api.StubBackend
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun theConfirmedRequestReachesTheServer() = runBlocking {
        val repository = SignedInUser.repository()
        val screen = AccountDeletionViewModel(repository, AnalyticsEventManager())
        screen.onRequestAccountDeletion(true)
        assertTrue(screen.accountState.showRequestAccountDeletionConfirmationDialog)

        AccountDeletionConfirmationFlow(screen).execute()
        assertFalse(screen.accountState.showRequestAccountDeletionConfirmationDialog)
        val me = StubBackend.client(repository.tokenStorage.getAccessToken()).get("https://gateway.app.example/iam/me").bodyAsText()
        assertTrue(me, me.contains("\"deletion_requested\":true"))
    }
}
