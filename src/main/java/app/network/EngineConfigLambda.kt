package app.network

/** The engine blocks of the client set-ups (they add the logging interceptor to the engine). */
typealias EngineConfigLambda = app.database.HttpClientConfigurator
