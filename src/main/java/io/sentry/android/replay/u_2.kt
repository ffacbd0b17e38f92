package io.sentry.android.replay

/** The replay's draw listener, as the view tree observer takes it. */
typealias u_2 = android.view.ViewTreeObserver.OnDrawListener
