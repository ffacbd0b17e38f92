package app.service

/** The service refused a feedback message for its content (a field error on "content"). */
object ServiceContentError : Exception() {
    private fun readResolve(): Any = ServiceContentError
}
