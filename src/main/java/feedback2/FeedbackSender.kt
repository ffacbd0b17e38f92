/*
 * Posts feedback as a JSON body to a fixed gateway URL. The HTTP client is chosen by whether an
 * access token is stored and whether the feedback is anonymous.
 */
package feedback2

import app.licenseplate.EncryptedPreferences
import app.licenseplate.accessToken
import app.serialization2.FeedbackPayload
import app.coroutines4.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class FeedbackSender(
    private val client: HttpClient,
    private val fallbackClient: HttpClient,
    private val authProvider: EncryptedPreferences,
) {
    suspend fun send(feedback: FeedbackPayload, anonymous: Boolean) {
        // Anonymous feedback always uses fallbackClient, even when a token exists, and a missing
        // token forces it as well.
        val httpClient = when {
            authProvider.accessToken != null && !anonymous -> client
            else -> fallbackClient
        }
        // The response is discarded here, and nothing from it reaches the caller.
        httpClient.post("https://gateway.example/feedback") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(feedback)
        }
    }
}
