package app.device

import screen.state.f_2

/** Where the app's nav hosts start. */
object Destinations {
    /** The main activity hosts the home graph from its own start. */
    val start: f_2 get() = NavRoutes.homeRoute

    /** The feedback activity hosts the feedback graph. */
    val feedback: f_2 get() = NavRoutes.feedbackRoute
}
