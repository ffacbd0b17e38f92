package app.core3

import com.google.auth.oauth2.GoogleCredentials
import okhttp3.OkHttpClient

/**
 * The log uploader's Cloud Logging client: the service account's credentials, whose token each
 * upload carries, and the HTTP client that sends the entries.
 */
class JsonBuilder(val credentials: GoogleCredentials, @JvmField val writer: OkHttpClient = OkHttpClient()) {
    fun getHttpClient(): OkHttpClient = writer
}
