package app.routes

import app.destinations.ActivityContext

/** A screen's back action: every kind (the inbox's 23 and 24, the on-boarding login's 29) goes back. */
class RouteAction(private val navigator: ActivityContext, val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.goBack()
    }
}
