/*
 * Checks which of FeedbackSender's two clients carries each feedback post, by reading the user
 * field of the stub server's replies. Each test builds a sender over two StubBackend clients. Both
 * clients are wrapped by recorded, so every reply lands in answers in the order the posts were
 * sent. The stub server is started once before the class and stopped after it.
 */
package feedback2

import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import app.serialization2.FeedbackRequest
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Feedback is posted to the stub server through the app's two clients: the user's own while a
 * token is stored and the user did not ask for anonymity, the client without a token otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackSenderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubBackend.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubBackend.stop()
    }

    /** What the server answered to each post, as JSON objects. */
    private val answers = mutableListOf<JsonObject>()

    /**
     * Adds an HttpSend interceptor that executes the request unchanged and then appends the parsed
     * reply, so answers[0] belongs to the first send. A reply body that is not a JSON object makes
     * jsonObject throw inside the call.
     */
    private fun HttpClient.recorded(): HttpClient = apply {
        plugin(HttpSend).intercept { request ->
            execute(request).also { call ->
                answers += Json.parseToJsonElement(call.response.bodyAsText()).jsonObject
            }
        }
    }

    /**
     * The token is stored under key_access_token with a synchronous commit before the sender is
     * built, so the sender sees the same state as the client it is given. SharedPreferences treats
     * putString with a null token as removing the key.
     */
    private fun sender(token: String?): FeedbackSender {
        TestKeyStore.install()
        val prefs = EncryptedPreferences(ApplicationProvider.getApplicationContext())
        prefs.prefs.edit().putString("key_access_token", token).commit()
        return FeedbackSender(StubBackend.client(token).recorded(), StubBackend.client(null).recorded(), prefs)
    }

    private val parkingFeedback = FeedbackRequest("zone-1", "location", "The zone is across the street", "PARKING")

    /**
     * Treats a missing user key and an explicit JSON null alike as no user.
     */
    private fun user(answer: JsonObject): String? = answer["user"]?.takeIf { it != JsonNull }?.jsonPrimitive?.content

    @Test
    fun aSignedInUsersFeedbackCarriesTheAccountUnlessAnonymous() = runBlocking {
        // The nanoTime suffix gives each run its own token.
        val sender = sender("token-" + System.nanoTime())
        sender.send(parkingFeedback, false)
        sender.send(parkingFeedback, true)

        // answers[0] is the reply to the non-anonymous send and answers[1] the reply to the
        // anonymous one.
        assertNotNull(user(answers[0]))
        assertEquals(null, user(answers[1]))
        assertEquals("The zone is across the street", answers[0]["content"]!!.jsonPrimitive.content)
    }

    @Test
    fun withoutATokenFeedbackIsSentWithoutAccount() = runBlocking {
        sender(null).send(FeedbackRequest(null, "tips", "More car washes please", "GENERAL"), false)
        // single() also fails unless exactly one post was recorded.
        assertEquals(null, user(answers.single()))
    }
}
