// A shortened bag of helpers. Its Compose members are written here: L and K are stringResource.
package io.sentry.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.parking4.ParkingTransaction
import kotlinx.serialization.json.Json
import datetime.DateUtils
import java.time.Duration
import m0.compose

object a_2 {
    /** stringResource(id), as lowered code calls it. */
    @JvmStatic
    fun L(composer: Composer, id: Int): String = composer.compose { stringResource(id) }

    @Composable
    @JvmStatic
    fun L(id: Int): String = stringResource(id)

    /** stringResource(id, formatArgs), as lowered code calls it. */
    @JvmStatic
    fun K(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        composer.compose { stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray()) }

    /**
     * Whole seconds since the transaction started, or 0 when it has no start or the start lies
     * ahead (moved out of the lowered ComposeUiUtils.kt, left out, in the form its callers use).
     */
    @JvmStatic
    fun A(transaction: ParkingTransaction): Long {
        val start = transaction.resolveStartTime() ?: return 0L
        val seconds = Duration.between(start, DateUtils.now()).seconds
        return if (seconds >= 0L) seconds else 0L
    }

    /** The login form (ComposeUiLogin.loginScreen), as lowered code calls it. */
    @JvmStatic
    fun a(
        state: app.login.LoginComponentState, onEmailChanged: (String) -> Unit, onPasswordChanged: (String) -> Unit,
        onStoreCredentialsChanged: (Boolean) -> Unit, navigateToForgotPassword: () -> Unit,
        updateShowBiometricError: (Boolean) -> Unit, dismissErrorDialog: () -> Unit, onLoginClicked: () -> Unit,
        composer: Composer, changed: Int,
    ) = ComposeUiLogin.loginScreen(
        state, onEmailChanged, onPasswordChanged, onStoreCredentialsChanged, navigateToForgotPassword,
        updateShowBiometricError, dismissErrorDialog, onLoginClicked, composer, changed,
    )

    /** [text] with its "##"-marked parts as links that run [onClick] (ComposeUiLogin.appendParsedSegments). */
    @JvmStatic
    fun R(text: String, linkStyle: androidx.compose.ui.text.SpanStyle?, onClick: () -> Any?) =
        with(ComposeUiLogin) { text.appendParsedSegments(linkStyle) { onClick() } }

    /** A parking transaction as JSON: the summary screen's intent extra. */
    @JvmStatic
    fun Q(transaction: ParkingTransaction): String = Json.encodeToString(ParkingTransaction.serializer(), transaction)
}
