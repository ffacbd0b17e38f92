package app.actions

import app.auth2.AuthMode

/** The authentication forms' mode links: kind 7 (under the login) opens the registration, 8 (under the registration) the login. */
@Suppress("UNCHECKED_CAST")
class ModeLinkAction(onModeChange: (Nothing) -> Any?, private val kind: Int) : () -> Unit {
    private val onModeChange = onModeChange as (AuthMode) -> Any?

    override fun invoke() {
        onModeChange(if (kind == 7) AuthMode.REGISTER else AuthMode.LOGIN)
    }
}
