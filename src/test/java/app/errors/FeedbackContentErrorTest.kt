/*
 * Sends a feedback whose content is a single space through a FeedbackSender built on two stub
 * clients without a token. It catches the failure and runs it through
 * CoroutineHelpers.mapException. The result must be an MkbException with the validation reason and
 * exactly one field error, naming content.
 */
package app.errors

import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.error.FieldError
import app.error.MkbException
import app.error.errors
import app.helpers.CoroutineHelpers
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import app.serialization2.FeedbackRequest
import feedback2.FeedbackSender
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A refused feedback reaches the error mappers with the field the service names. */
@RunWith(RobolectricTestRunner::class)
class FeedbackContentErrorTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubBackend.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubBackend.stop()
    }

    @Test
    fun emptyFeedbackIsRefusedAsAContentFieldError() = runBlocking {
        TestKeyStore.install()
        val prefs = EncryptedPreferences(ApplicationProvider.getApplicationContext())
        val sender = FeedbackSender(StubBackend.client(null), StubBackend.client(null), prefs)
        // The non-null assertion on exceptionOrNull turns a send that succeeds into a test
        // failure.
        val failure = runCatching { sender.send(FeedbackRequest(null, "tips", " ", "GENERAL"), false) }.exceptionOrNull()!!

        // The cast fails the test unless the mapper yields an MkbException.
        val mapped = CoroutineHelpers.mapException(failure) { null } as MkbException
        assertEquals("VALIDATION_ERROR", mapped.reason)
        assertEquals(listOf("content"), mapped.errors.filterIsInstance<FieldError>().map { it.field })
    }
}
