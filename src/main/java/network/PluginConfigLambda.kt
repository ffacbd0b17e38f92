package network

/** The client set-ups' configuration blocks under the name the lowered callers use. */
typealias PluginConfigLambda = app.database.ConfigurationLambda
