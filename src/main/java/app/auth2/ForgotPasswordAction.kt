/*
 * Handles the forgot-password action. It logs an analytics event, then navigates according to id:
 * id 0 builds a string route with the email percent-encoded into its last segment, and any other
 * id uses a typed destination that carries the raw email.
 */
package app.auth2

import analytics.AnalyticsEvent
import android.net.Uri
import app.analytics.logEvent
import app.navigation.ActivityContext
import app.navigation.ForgotPasswordEmailDestination

class ForgotPasswordAction(
    private val viewModel: AuthViewModel,
    private val navigator: ActivityContext,
    private val id: Int,
) : (String) -> Unit {

    override fun invoke(email: String) {
        val loginViewModel = viewModel.loginViewModel
        loginViewModel.analytics.logEvent(AnalyticsEvent.LOGIN_FORGOT_PASSWORD_BUTTON)
        // Only id 0 takes the string route; every other value, negatives included, goes to the
        // typed destination.
        when (id) {
            0 -> {
                // Encode the email as the route argument, marking the placeholder and empty values
                val encodedEmail = when {
                    "{email}" == email -> "%02def%03" + Uri.encode(email)
                    // Even an empty email produces a non-empty path segment.
                    email.isEmpty() -> "%02%03"
                    else -> Uri.encode(email)
                }
                com.bumptech.glide.d_2.U(
                    navigator,
                    c3.e_2.d("forgot_password_home_screen/$encodedEmail")
                )
            }

            else -> com.bumptech.glide.d_2.U(navigator, ForgotPasswordEmailDestination(email))
        }
    }
}
