package io.sentry

/** Sentry's scopes (the hub), under the name the shortened code gives them. */
typealias Z_2 = IScopes

/** The options the scopes were set up with. */
fun IScopes.o(): SentryOptions = options

/** Runs [callback] on the current scope. */
fun IScopes.p(callback: ScopeCallback) = configureScope(callback)
