/*
 * Registers a fresh e-mail address on the stub server. A login with a wrong password must raise
 * the shared AuthenticationException with its message and leave no access token. A login with the
 * address in upper case must then open a session whose synced user carries the address as
 * registered.
 */
package app.auth3

import app.api.Accounts
import app.api.StubBackend
import app.db.syncUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login's repository side (the login view model waits for the charging subscriptions' repository). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun badCredentialsAreRefusedWithTheirMessageAndAGoodLoginOpensTheSession() = runBlocking {
        val accounts = Accounts()
        // nanoTime keeps the address unique, because the server keeps every account for the
        // class's whole run.
        val email = "login${System.nanoTime()}@example.nl"
        accounts.auth.register(email, "Geheim12!")

        val refused = runCatching { accounts.auth.login(email, "Geheim12?") }.exceptionOrNull()
        // assertSame requires the one shared exception object, not a new instance per refusal.
        assertSame(AuthenticationException, refused)
        assertEquals("Unknown e-mail address or password", refused!!.message)
        assertNull(accounts.prefs.getAccessToken())

        // The upper-case form of the address must still be accepted.
        accounts.auth.login(email.uppercase(), "Geheim12!")
        accounts.users.syncUser(forceSync = true)
        // The e-mail read back must match the registered address in its original case.
        assertEquals(email, accounts.users.events.first()!!.email)
    }
}
