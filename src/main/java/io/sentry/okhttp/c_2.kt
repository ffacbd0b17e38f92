package io.sentry.okhttp

/** The OkHttp event listener's proxy-list rendering under its shortened name: each proxy as its text. */
object c_2 {
    @JvmField
    val f: (Any?) -> CharSequence = { it.toString() }
}
