package app.fuel.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.coroutines4.HttpClient
import app.licenseplate.EncryptedPreferences
import coroutine.FeatureListUpdate
import coroutine.TokenRepository
import m0.compose

/**
 * Compose helpers (loadVectorPainter and painter are painterResource), and the session recorder's
 * view checks that its skeletonizers reach here.
 */
object FuelComposeUtils {
    @JvmStatic
    fun loadVectorPainter(id: Int, changed: Int, composer: Composer): Painter = composer.compose { painterResource(id) }

    @Composable
    @JvmStatic
    fun loadVectorPainter(id: Int): Painter = painterResource(id)

    @JvmStatic
    fun painter(id: Int, changed: Int, composer: Composer): Painter = composer.compose { painterResource(id) }

    /**
     * The authorised client's token refresh, after the server refused the tokens of [params]. The
     * app names no endpoint that refreshes a token, so [client] is asked nothing and no tokens come
     * back: the refused call's 401 reaches its caller.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    suspend fun refreshTokens(params: TokenRepository, client: HttpClient, tokenStore: EncryptedPreferences): FeatureListUpdate? = null

    /**
     * Set once reading a view's private draw flags has failed: from then on the skeletonizer draws
     * every view.
     */
    @JvmField
    var flag = false

    /** The view's foreground drawable (View.getForeground, API 23). */
    @JvmStatic
    fun getForegroundDrawable(view: View): Drawable? = view.foreground

    /** A view the app marked (tag R.id.recorder_marked = true) to be left out of the recording. */
    @JvmStatic
    fun isMarkedView(view: View): Boolean = view.getTag(nl.qualadex.one.R.id.recorder_marked) == true
}
