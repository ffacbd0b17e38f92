// Stand-in for the log uploader's credentials source. The app signs in to Cloud Logging as a Google
// service account, whose key file the tree doesn't hold, and Google sign-in is not rebuilt: this
// makes a service account of its own (a fresh RSA key, an e-mail address and a project id) that
// holds an access token it makes itself and that never expires, so the uploader sends it as its
// bearer token without asking Google's token server.
package uploader

import com.google.auth.oauth2.AccessToken
import com.google.auth.oauth2.ServiceAccountCredentials
import java.security.KeyPairGenerator
import java.util.UUID

object ServiceAccountStandIn {
    const val PROJECT_ID = "qualadex-one"

    private val key by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().private }

    fun credentials(): ServiceAccountCredentials = ServiceAccountCredentials.newBuilder()
        .setProjectId(PROJECT_ID)
        .setClientEmail("app-logging@$PROJECT_ID.iam.gserviceaccount.com")
        .setPrivateKey(key)
        .apply { setAccessToken(AccessToken(UUID.randomUUID().toString(), null)) }
        .build()
}
