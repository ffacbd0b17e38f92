package app.dispatch2

/** The configuration blocks of the authorised client's plugins (user agent, JSON). */
typealias PluginConfigLambda = AppActionLambda
