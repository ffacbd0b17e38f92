package app.handlers

import app.auth2.AuthViewModel

/**
 * A step that hands a value to [callback], by kind: 26 the login form's e-mail address (of the
 * [argument] AuthViewModel, the forgot-password link), 27 the [argument] itself (a tab's mode).
 */
@Suppress("UNCHECKED_CAST")
class CallbackAction(private val kind: Int, callback: (Nothing) -> Any?, private val argument: Any?) : () -> Unit {
    private val callback = callback as (Any?) -> Any?

    override fun invoke() {
        when (kind) {
            26 -> callback((argument as AuthViewModel).login.currentState().email)
            else -> callback(argument)
        }
    }
}
